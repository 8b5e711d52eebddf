/*
 * Stand-in for the host workbench's dialog settings, kept in memory for the life of the program.
 */
package org.eclipse.jface.dialogs;

import java.util.HashMap;
import java.util.Map;

public class DialogSettings implements IDialogSettings {
	private final Map<String, IDialogSettings> sections = new HashMap<String, IDialogSettings>();
	private final Map<String, String> items = new HashMap<String, String>();

	public IDialogSettings getSection(String sectionName) {
		return sections.get(sectionName);
	}

	/** Adds a new empty section, in place of any of the same name */
	public IDialogSettings addNewSection(String name) {
		// Unlike JFace, this stub makes its sections without names.
		IDialogSettings section = new DialogSettings();
		sections.put(name, section);
		return section;
	}

	public String get(String key) {
		return items.get(key);
	}

	public void put(String key, String value) {
		items.put(key, value);
	}
}
