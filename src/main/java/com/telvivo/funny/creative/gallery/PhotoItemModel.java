/*
 * Plain data holder whose fields are set directly; id stays 0 until assigned.
 */
package com.telvivo.funny.creative.gallery;

/**
 * One photo of a MediaStore folder: its _ID, file path and date taken.
 */
public class PhotoItemModel {
	public int id = 0;
	public String photoAbsolutePath;
	public long photoDate;

	public long getPhotoDate() {
		return photoDate;
	}
}
