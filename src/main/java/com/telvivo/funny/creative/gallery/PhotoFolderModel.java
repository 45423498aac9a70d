/*
 * Holds one image bucket: id, name, cover id, image count and photos.
 */
package com.telvivo.funny.creative.gallery;

import java.util.ArrayList;

public class PhotoFolderModel {
	public String name;
	public int id = 0;
	public String absolutePath;
	int coverid = 0;
	int count = 0;
	public ArrayList<PhotoItemModel> imageList;
}
