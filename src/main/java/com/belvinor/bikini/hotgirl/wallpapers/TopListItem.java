/*
 * Gives typed access to the server's TopListItem objects: a game name and its file, each read by
 * key from the fetched object.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("TopListItem")
public class TopListItem extends ParseObject {

	public String getGameName() {
		return getString("gameName");
	}

	public ParseFile getFileObject() {
		return getParseFile("fileObject");
	}
}
