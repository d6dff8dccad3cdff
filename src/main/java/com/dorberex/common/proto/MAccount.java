/*
 * Carries one login's account data as a Wire protobuf message: account id, verification value,
 * login type and token, all optional. The annotation tag numbers identify each field in encoded
 * data, so they must stay unchanged. Builder.build passes the builder's four fields through the
 * four-argument constructor. equals and hashCode cover all four fields, and the hash is cached
 * after the first call.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MAccount extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 账号：如果登录方式包括了所有帐号方式，则id是手机号、邮箱账号或第三方帐号 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/** 验证：手机验证码、密码或第三方token */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String verify;
	
	/** 登录方式：/com.dorberex.common.MProject.ELoginTypeDefine
	 * 1=短信登录
	 * 2=密码登录
	 * 3=新浪微博第三方登录
	 * 4=微信第三方登录
	 * 5=所有帐号方式：即可以短信登录或密码登录
	 * ...... */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer type;
	
	/** 免登录用户的token */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String token;
	
	public MAccount()
	{
		
	}
	
	/**
	 * 
	 * @param id 账号：如果登录方式包括了所有帐号方式，则id是手机号、邮箱账号或第三方帐号
	 * @param verify 验证：手机验证码、密码或第三方token
	 * @param type 登录方式：/com.dorberex.common.MProject.ELoginTypeDefine
	 * 1=短信登录
	 * 2=密码登录
	 * 3=新浪微博第三方登录
	 * 4=微信第三方登录
	 * 5=所有帐号方式：即可以短信登录或密码登录
	 * ...... 
	 * @param token 免登录用户的token
	 */
	public MAccount(String id, String verify, Integer type, String token)
	{
		this.id = id;
		this.verify = verify;
		this.type = type;
		this.token = token;
	}

	/**
	 * Private, so a Builder is the only way in. The fields are set through the public constructor
	 * first, and setBuilder then hands the builder to the Wire base class.
	 */
	private MAccount(Builder builder)
	{
		this(builder.id, builder.verify, builder.type, builder.token);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		// instanceof also rejects null. Each field goes through Wire's null-tolerant equals
		// helper, so two null ids count as equal.
		return obj instanceof MAccount
			&& equals(id, ((MAccount)obj).id)
			&& equals(verify, ((MAccount)obj).verify)
			&& equals(type, ((MAccount)obj).type)
			&& equals(token, ((MAccount)obj).token);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		// Zero in the inherited hashCode field means the hash is not yet computed. Fields are
		// folded with multiplier 37, and null counts as 0. For example, with only type = 2 the
		// steps are 0, 0, 2, then 2*37 = 74. A hash that works out to 0 is recomputed on every
		// call.
		if(result == 0)
		{
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (verify != null ? verify.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (token != null ? token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MAccount>
	{
		private static final long serialVersionUID = 1L;
			
		public String id;
			
		public String verify;
			
		public Integer type;
			
		public String token;
		
		public Builder ()
		{				
		}

		public Builder (MAccount message)
		{
			super(message);
			// A null message leaves an empty builder with every field null.
			if (message == null)
				return;

			this.id = message.id;
			this.verify = message.verify;
			this.type = message.type;
			this.token = message.token;
		}

		@Override
		public MAccount build()
		{
			return new MAccount(this);
		}
	}
	
	/**
	 * Defaults for unset fields. Nothing in this class assigns them, so an unset field still reads
	 * as null.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_VERIFY = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_TOKEN = "";

}
