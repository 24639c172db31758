/*
 * Holds one lazily created, process-wide map for passing objects between parts of the app; put
 * overwrites an existing key and get returns null for an absent one.
 */
package com.belredor.taxidriver.app.utils;

import java.io.Serializable;
import java.util.HashMap;

public class XclSingleton  implements Serializable{

	private static XclSingleton instance;
	private static final long serialVersionUID = 4897198184542429685L;
	final HashMap<String, Object> mMap = new HashMap<>();
	public static synchronized XclSingleton getInstance(){
		if(instance == null){
			instance = new XclSingleton();
		}
		return instance;
	}

	public void put(String key, Object value) {
		mMap.put(key, value);
	}

	public Object get(String key) {
		return mMap.get(key);
	}
}
