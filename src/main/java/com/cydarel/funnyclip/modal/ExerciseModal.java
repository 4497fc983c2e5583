/*
 * Holds one exercise record as strings. It adds upload, update, uploader, category, player,
 * duration, rating and like-count fields to what CategoryModal already carries. These fields
 * parallel the exercises columns in MySQLiteHelper, and the getters and setters pass values
 * through unchanged.
 */
package com.cydarel.funnyclip.modal;

public class ExerciseModal extends CategoryModal {
	private String mUploaded;
	private String mUpdated;
	private String mUploader;
	private String mCategory;
	private String mPlayer;
	private String mDuration;
	private String mRating;
	private String mLikeCount;
	
	/**
	 * Leaves every field declared in this class null.
	 */
	public ExerciseModal() {
		super();
	}
	
	/**
	 * The first eight arguments fill this class's fields; the last three, title, thumbnail and
	 * description, go to the CategoryModal constructor.
	 */
	public ExerciseModal(String mUploaded, String mUpdated, String mUploader,
			String mCategory, String mPlayer, String mDuration,
			String mRating, String mLikeCount, String mTitle,
			String mThumbnail, String mDescription) {
		super(mTitle, mThumbnail, mDescription);
		this.mUploaded = mUploaded;
		this.mUpdated = mUpdated;
		this.mUploader = mUploader;
		this.mCategory = mCategory;
		this.mPlayer = mPlayer;
		this.mDuration = mDuration;
		this.mRating = mRating;
		this.mLikeCount = mLikeCount;
	}

	public String getUploaded() {
		return mUploaded;
	}

	public void setUploaded(String mUploaded) {
		this.mUploaded = mUploaded;
	}

	public String getUpdated() {
		return mUpdated;
	}

	public void setUpdated(String mUpdated) {
		this.mUpdated = mUpdated;
	}

	public String getUploader() {
		return mUploader;
	}

	public void setUploader(String mUploader) {
		this.mUploader = mUploader;
	}

	public String getCategory() {
		return mCategory;
	}

	public void setCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	public String getPlayer() {
		return mPlayer;
	}

	public void setPlayer(String mPlayer) {
		this.mPlayer = mPlayer;
	}

	public String getDuration() {
		return mDuration;
	}

	public void setDuration(String mDuration) {
		this.mDuration = mDuration;
	}

	public String getRating() {
		return mRating;
	}

	/**
	 * No parsing or checks are done: any string, including null, is kept as given.
	 */
	public void setRating(String mRating) {
		this.mRating = mRating;
	}

	public String getLikeCount() {
		return mLikeCount;
	}

	public void setLikeCount(String mLikeCount) {
		this.mLikeCount = mLikeCount;
	}
	
}
