package org.eclipse.tm.internal.terminal.serial;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * The serial plug-in: one instance, holding the dialog settings shared by the line actions
 */
public class Activator {
	private static final Activator plugin = new Activator();
	/**
	 * Kept in memory only and shared by every getDefault caller, so tests renew the line section.
	 */
	private final IDialogSettings dialogSettings = new DialogSettings();

	public static Activator getDefault() {
		return plugin;
	}

	public IDialogSettings getDialogSettings() {
		return dialogSettings;
	}
}
