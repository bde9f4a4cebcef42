package com.zenbefen.xxqiniusdklibrary.rs;

import java.util.HashMap;
import java.util.Map;

/** Extra form fields and the content type of an upload. */
public class PutExtra {
	public Map<String, String> params = new HashMap<>();
	public String mimeType = "application/octet-stream";
}
