/*
 * Carries one uploaded file's bytes plus optional watermark text and file name as a Wire message.
 * The file field is marked required. Builder.build enforces this before constructing, while the
 * public constructors accept a null file. Equality and hashing cover all three fields.
 */
package com.dorberex.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MFile extends Message
{
	private static final long serialVersionUID = 1L;
	
	/** 原始文件内容 */
	@ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.BYTES)
	public ByteString file;
	
	/** 水印内容：如果为空则不加水印 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String watermark;
	
	/** 文件名：以文件后缀结尾，例如upload_20160818173322_800x800.jpg */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String fileName;
	
	public MFile()
	{
		
	}
	
	/**
	 * 
	 * @param file 原始文件内容
	 * @param watermark 水印内容：如果为空则不加水印
	 * @param fileName 文件名：以文件后缀结尾，例如upload_20160818173322_800x800.jpg
	 */
	public MFile(ByteString file, String watermark, String fileName)
	{
		this.file = file;
		this.watermark = watermark;
		this.fileName = fileName;
	}

	private MFile(Builder builder)
	{
		this(builder.file, builder.watermark, builder.fileName);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;
			
		return obj instanceof MFile
			&& equals(file, ((MFile)obj).file)
			&& equals(watermark, ((MFile)obj).watermark)
			&& equals(fileName, ((MFile)obj).fileName);
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if(result == 0)
		{
			// An okio ByteString hashes by its contents, so two messages holding equal bytes get
			// the same hash.
			result = file != null ? file.hashCode() : 0;
			result = result * 37 + (watermark != null ? watermark.hashCode() : 0);
			result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MFile>
	{
		private static final long serialVersionUID = 1L;
			
		public ByteString file;
			
		public String watermark;
			
		public String fileName;
		
		public Builder ()
		{				
		}

		public Builder (MFile message)
		{
			super(message);
			// A null message leaves file null, so build on this builder fails until file is set.
			if (message == null)
				return;

			this.file = message.file;
			this.watermark = message.watermark;
			this.fileName = message.fileName;
		}

		@Override
		public MFile build()
		{
			// Wire's required-field check throws an IllegalStateException while file is null, so
			// build never returns an MFile without content.
			checkRequiredFields();
			return new MFile(this);
		}
	}
	
	/**
	 * DEFAULT_FILE is the empty ByteString. Like the other defaults, it is not assigned by this
	 * class.
	 */
	public static final ByteString DEFAULT_FILE = ByteString.EMPTY;
	public static final String DEFAULT_WATERMARK = "";
	public static final String DEFAULT_FILENAME = "";

}
