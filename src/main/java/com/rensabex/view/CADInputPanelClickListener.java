/*
 * Callbacks that a measure panel fires for its done, cancel and change buttons.
 */
package com.rensabex.view;

public interface CADInputPanelClickListener {
	
	/**
	 * Done
	 */
	public void onDone();
	/**
	 * Cancel
	 */
	public void onCancel();
	/**
	 * Change
	 */
	public void onChange();
	
}
