/*
 * Holds a bucket's id, name and url. Equality and hash code use only the id, so entries with the
 * same id but different names count as one key in hash sets and maps.
 */
package com.sylevo.cp365.provider;

public class BucketEntry {
	private String bucketName = null;
	private String bucketUrl = null;
	
	private int bucketId;

	public BucketEntry(int id, String name, String url) {
		bucketId = id;
		// A null name is stored as an empty string; the setter can still store null later.
		this.setBucketName(ensureNotNull(name));
		this.setBucketUrl(url);
	}

	public int hashCode() {
		return bucketId;
	}

	public boolean equals(Object obj) {
		if(obj instanceof BucketEntry) {
			BucketEntry c = (BucketEntry) obj;
			return bucketId == c.bucketId;
		}
		return false;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getBucketUrl() {
		return bucketUrl;
	}

	public void setBucketUrl(String bucketUrl) {
		this.bucketUrl = bucketUrl;
	}

	public static String ensureNotNull(String value) {
		return (value == null) ? "" : value;
	}
}
