/*
 * Holds one category as four strings: id, title, icon address and description. The three-argument
 * constructor leaves the id null until setId is called. The four-argument constructor chains to it
 * and then sets the id.
 */
package com.cydarel.funnyclip.modal;

/**
 * A categories row held as strings: id, title, thumbnail (the icon) and description.
 */
public class CategoryModal {
	private String mId;
	private String mTitle;
	private String mIcon;
	private String mDescription;

	public CategoryModal() {
	}

	/**
	 * The argument named mThumbnail lands in mIcon, so getIcon returns the thumbnail address.
	 */
	public CategoryModal(String mTitle, String mThumbnail, String mDescription) {
		this.mTitle = mTitle;
		this.mIcon = mThumbnail;
		this.mDescription = mDescription;
	}

	public CategoryModal(String mId, String mTitle, String mThumbnail,
			String mDescription) {
		this(mTitle, mThumbnail, mDescription);
		this.mId = mId;
	}

	public String getId() {
		return mId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String getIcon() {
		return mIcon;
	}

	public void setIcon(String mIcon) {
		this.mIcon = mIcon;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}
}
