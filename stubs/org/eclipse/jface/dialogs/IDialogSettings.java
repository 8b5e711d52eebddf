/*
 * Stand-in for the host workbench's dialog settings: named sections of string values.
 */
package org.eclipse.jface.dialogs;

public interface IDialogSettings {
	IDialogSettings getSection(String sectionName);

	IDialogSettings addNewSection(String name);

	String get(String key);

	void put(String key, String value);
}
