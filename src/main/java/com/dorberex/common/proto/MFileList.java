/*
 * Groups MFile messages into one repeated Wire field. The constructors keep an immutable copy, the
 * Builder edits its own copy, and equality and hashing use the whole list in order.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MFileList extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 原始文件内容列表 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MFile.class)
	public List<MFile> file = immutableCopyOf(null);
	
	public MFileList()
	{
		
	}
	
	/**
	 * @param file 原始文件内容列表
	 */
	public MFileList(List<MFile> file)
	{
		// Storing an immutable copy means later edits to the passed list do not show up in this
		// message.
		this.file = immutableCopyOf(file);
	}

	private MFileList(Builder builder)
	{
		this(builder.file);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MFileList
			&& equals(file, ((MFileList)obj).file);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			result = file != null ? file.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MFileList>
	{
		private static final long serialVersionUID = 1L;
			
		public List<MFile> file;
		
		public Builder ()
		{				
		}

		public Builder (MFileList message)
		{
			super(message);
			if (message == null)
				return;

			this.file = copyOf(message.file);
		}

		@Override
		public MFileList build()
		{
			// There is no required-field check here because the list itself is optional. An
			// element's file was checked only if that MFile came from MFile.Builder.build.
			return new MFileList(this);
		}
	}
	
	public static final List<MFile> DEFAULT_FILE = immutableCopyOf(null);

}
