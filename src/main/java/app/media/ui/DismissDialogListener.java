package app.media.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that adds nothing to the dialog's default close.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener(HistoryMediaAdapter historyMediaAdapter)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Nothing to do; the dialog closes by itself
	}
}
