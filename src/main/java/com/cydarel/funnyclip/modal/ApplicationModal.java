package com.cydarel.funnyclip.modal;

/**
 * An app from the store's search page. Title, icon and description are passed to CategoryModal.
 */
public class ApplicationModal extends CategoryModal {
	private String mRating;
	private String mLink;

	public ApplicationModal(String mTitle, String mDescription, String mRating,
			String mIcon, String mLink) {
		super(mTitle, mIcon, mDescription);
		this.mRating = mRating;
		this.mLink = mLink;
	}

	public String getRating() {
		return mRating;
	}

	public String getLink() {
		return mLink;
	}
}
