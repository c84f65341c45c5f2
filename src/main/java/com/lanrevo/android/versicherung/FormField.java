/*
 * Describes one form input: its kind, label resource, hint and length limit are fixed at
 * construction, while value, flags and defaultValue remain public and mutable.
 */
package com.lanrevo.android.versicherung;

public class FormField {

	final public FieldType type;
	final public int labelResId;
	final public String hint;
	final public int maxLength;
	public int value;
	public int flags;
	public String defaultValue;

	public enum FieldType {
		TYPE_SPINNER, TYPE_EDITTEXT, TYPE_CHECKBOX
	};

	public FormField(FieldType type, int labelResId, String hint, int maxLength, int startValue) {
		this.type = type;
		this.labelResId = labelResId;
		this.maxLength = maxLength;
		this.hint = hint;
		this.value = startValue;
	}

	/**
	 * Sets flags after delegating; the shorter constructor leaves flags at 0 and defaultValue at
	 * null.
	 */
	public FormField(FieldType type, int labelResId, int flags, String hint, int maxLength, int startValue) {
		this(type, labelResId, hint, maxLength, startValue);
		this.flags = flags;
	}

}
