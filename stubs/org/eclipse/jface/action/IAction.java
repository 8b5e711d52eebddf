/*
 * Stand-in for the host workbench's action type: only the members the line actions call.
 */
package org.eclipse.jface.action;

public interface IAction {
	boolean isChecked();

	void setChecked(boolean checked);

	void setToolTipText(String text);
}
