package com.cydarel.funnyclip.modal;

/**
 * A todo row held as strings, one per column.
 */
public class TodoModal {
	/**
	 * Every field stays null until its setter runs, and setters accept null or any text, so
	 * callers must handle null and parse any numbers themselves.
	 */
	private String mId;
	private String mTitle;
	private String mDescription;
	/**
	 * Stored as given; nothing here checks it against any other record.
	 */
	private String mExerciseId;
	private String mSort;
	private String mTime;
	private String mPriority;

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

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public String getExerciseId() {
		return mExerciseId;
	}

	public void setExerciseId(String mExerciseId) {
		this.mExerciseId = mExerciseId;
	}

	public String getSort() {
		return mSort;
	}

	public void setSort(String mSort) {
		this.mSort = mSort;
	}

	public String getTime() {
		return mTime;
	}

	public void setTime(String mTime) {
		this.mTime = mTime;
	}

	public String getPriority() {
		return mPriority;
	}

	public void setPriority(String mPriority) {
		this.mPriority = mPriority;
	}
}
