/*
 * Builds a Yes/Cancel confirmation for clearing downloads, favorites or history, picking the
 * message from the category and from whether a non-empty selection of items was given, and hands
 * the Yes press to DeleteListener. DeleteListener reads this object's context, items and callback,
 * and writes progress and total back onto it. The static helpers turn a source path into a file
 * name, or into a path inside a folder named after the app in external storage, creating that
 * folder first when it is absent.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import app.model.MediaDraft;
import com.videodownloader.twitter.bulk.R;

import java.io.File;
import java.util.ArrayList;

public class DeleteDialog
{
    public Context context = null;
    public DeleteCallback callback = null;
    public String category = null;
    /**
     * Written by DeleteListener during a deletion: progress is the 1-based index of the item being
     * handled and total is the number of items, so they show the last position reached.
     */
    public int progress = 0;
    public int total = 0;
    /**
     * Starts empty, so the two-argument constructor means "clear the whole category"; the
     * three-argument constructor may set it to null, which is treated the same as empty.
     */
    public ArrayList<MediaDraft> items = new ArrayList<>( );


    /**
     * Show DeleteDialog
     */
    public void showDialog( DeleteCallback callback )
    {
        this.callback = callback;
        AlertDialog.Builder dialog = new AlertDialog.Builder( context );

        // category must be non-null, since equalsIgnoreCase is called on it; a category matching
        // none of the three names leaves the dialog with no message.
        if( this.items != null && this.items.size( ) > 0 )
        {
            if( category.equalsIgnoreCase( "downlaods" ) )
                dialog.setMessage( R.string.text_delete_confirmation_downloads_items );
            else if( category.equalsIgnoreCase( "favorites" ) )
                dialog.setMessage( R.string.text_delete_confirmation_favorites_items );
            else if( category.equalsIgnoreCase( "history" ) )
                dialog.setMessage( R.string.text_delete_confirmation_history_items );
        }
        else
        {
            if( category.equalsIgnoreCase( "downlaods" ) )
                dialog.setMessage( R.string.text_delete_confirmation_downloads );
            else if( category.equalsIgnoreCase( "favorites" ) )
                dialog.setMessage( R.string.text_delete_confirmation_favorites );
            else if( category.equalsIgnoreCase( "history" ) )
                dialog.setMessage( R.string.text_delete_confirmation_history );
        }

        // DeleteListener gets this dialog object, so it sees the callback stored above and the
        // current items when Yes is pressed.
        dialog.setPositiveButton( "Yes, delete", new DeleteListener( this, category, context )).setNegativeButton( "Cancel", new DeleteDialogClickListener( this ) ).show( );
    }


    public DeleteDialog(Context context, String category)
    {
        this.context = context;
        this.callback = null;
        this.category  = category;
    }


    public DeleteDialog(Context context, String category, ArrayList<MediaDraft> items)
    {
        this.context = context;
        this.callback = null;
        this.category  = category;
        this.items     = items;
    }
    /**
     * Takes the last path segment and strips a trailing '?' suffix that has no '.' after it:
     * "/media/clip.mp4?t=1" gives "clip.mp4", while "photo.jpg?n=a.b" is left unchanged. Creating
     * the app folder is only a side effect; mkdir makes one level and its result is ignored.
     */
    public static String getFileName(Context mContext, String  path)
    {
        String folderPath = Environment.getExternalStorageDirectory() + File.separator + mContext.getResources().getString(R.string.app_name) + File.separator;

        if(!new File(folderPath).exists())
        {
            new File(folderPath).mkdir();
        }

        String filename = new File(path).getName();
        filename = filename.replaceFirst("[?][^.]+$", "");

        return filename;
    }

    /**
     * Returns true with probability one half, using Math.random.
     */
    public static boolean coinFlip() {
        return Math.random() < 0.5;
    }

    public static String getFilePath(Context mContext, String  path)
    {
        String folderPath =  Environment.getExternalStorageDirectory() + File.separator + mContext.getResources().getString(R.string.app_name) + File.separator;

        if(!new File(folderPath).exists())
        {
            new File(folderPath).mkdir();
        }

        String filename = new File(path).getName();
        filename        = filename.replaceFirst("[?][^.]+$", "");
        // folderPath already ends with a separator, and File normalizes the doubled one, so
        // ".../AppName//clip.mp4" becomes ".../AppName/clip.mp4".
        File file       = new File(folderPath+"/"+filename);

        return  file.getAbsolutePath();
    }

    /**
     * Same name and folder logic as getFilePath, but reports whether that file exists; the app
     * folder may be created as a side effect.
     */
    public static boolean fileExists(Context mContext, String  path)
    {
        String folderPath =  Environment.getExternalStorageDirectory() + File.separator + mContext.getResources().getString(R.string.app_name) + File.separator;

        if(!new File(folderPath).exists())
        {
            new File(folderPath).mkdir();
        }

        String filename = new File(path).getName();
        filename        = filename.replaceFirst("[?][^.]+$", "");
        File file       = new File(folderPath+"/"+filename);

        return file.exists();
    }

    /**
     * DeleteListener calls onProgress during per-item work and onComplete(true) once at the end of
     * each recognised category.
     */
    public interface DeleteCallback
    {
        void onProgress(int progress, int total);
        void onComplete(boolean success);
    }
}
