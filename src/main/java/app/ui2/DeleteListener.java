/*
 * Performs the deletion confirmed in DeleteDialog, branching first on whether the dialog holds a
 * non-empty selection and then on its category. A selection is handled item by item through
 * AppUtils; downloads also lose their MediaStore row and their file. Without a selection the whole
 * category is cleared in one Realm transaction, and for downloads the MediaStore rows and the
 * top-level files of the app's external folder are removed as well. Progress and a final
 * onComplete(true) go through the dialog's callback, with the counters stored back on the dialog.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import app.model.DatedMediaItem;
import app.model.MediaDraft;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import io.realm.Realm;

import java.io.File;

public class DeleteListener implements DialogInterface.OnClickListener
{
    public final String category;

    public final Context context;
    public final DeleteDialog dialog;


    public DeleteListener( DeleteDialog dialog, String category, Context context )
    {
        this.dialog = dialog;
        this.category = category;
        this.context = context;
    }


    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        // Kept null until getDefaultInstance succeeds, so each finally block closes the Realm only
        // if one was actually opened.
        Realm realm = null;

        if( this.dialog.items != null && this.dialog.items.size( ) > 0 )
        {
            // Local counter shared by all three selection branches; it is incremented before use,
            // so the first item is reported as 1.
            int progress = 0;

            if( category.equalsIgnoreCase( "downlaods" ) )
            {
                this.dialog.total = this.dialog.items.size( );

                for(MediaDraft item : this.dialog.items )
                {
                    this.dialog.progress = ++progress;

                    // The source path is looked up twice through toDatedMediaItem: once for the
                    // File to delete and once for the name used to pick the MediaStore table.
                    File file = new File( item.toDatedMediaItem( context ).getSource( ) );
                    String fileName = DeleteDialog.getFileName( this.dialog.context, item.toDatedMediaItem( context ).getSource( ));

                    // Only regular files are removed. A missing path or a directory skips both
                    // deletions and the progress callback, but AppUtils.deleteDownload still runs.
                    if( file.isFile( ) )
                    {
                        //Delete from Media Store
                        if(fileName.contains(".mp4")) {
                            // A name containing ".mp4" anywhere selects the Video table
                            // ("clip.mp4" and "a.mp4.jpg" both do), and any other name selects
                            // Images. Images.Media.DATA is the shared "_data" column, so the
                            // selection matches by absolute path in either table.
                            this.dialog.context.getContentResolver( ).delete( MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Images.Media.DATA + "=?", new String[]{ file.getAbsolutePath( ) } );
                        } else {
                            this.dialog.context.getContentResolver( ).delete( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Images.Media.DATA + "=?", new String[]{ file.getAbsolutePath( ) } );
                        }
                        //Delete Physical File
                        file.delete( );

                        if( this.dialog.callback != null )
                        {
                            // Reached only for regular files, so reported positions can skip. With
                            // 3 items where the second is missing, the calls are onProgress(1,3)
                            // and then onProgress(3,3).
                            this.dialog.callback.onProgress( this.dialog.progress, this.dialog.total );
                        }
                    }

                    AppUtils.deleteDownload( item );
                }

                if( this.dialog.callback != null )
                {
                    // Always reports true; neither the MediaStore deletes nor the file deletes
                    // feed into this flag.
                    this.dialog.callback.onComplete( true );
                }
            }
            else if( category.equalsIgnoreCase( "favorites" ) )
            {
                this.dialog.total = this.dialog.items.size( );
                for( MediaDraft item : this.dialog.items )
                {
                    this.dialog.progress = ++progress;

                    if( this.dialog.callback != null )
                    {
                        // Unlike downloads, every item is reported, and the report comes before
                        // AppUtils.deleteFavorite runs for that item.
                        this.dialog.callback.onProgress( progress, this.dialog.total );
                    }

                    AppUtils.deleteFavorite( item );
                }

                if( this.dialog.callback != null )
                {
                    this.dialog.callback.onComplete( true );
                }
            }
            else if( category.equalsIgnoreCase( "history" ) )
            {
                this.dialog.total = this.dialog.items.size( );

                for( MediaDraft item : this.dialog.items )
                {
                    this.dialog.progress = ++progress;

                    if( this.dialog.callback != null )
                    {
                        this.dialog.callback.onProgress( progress, this.dialog.total );
                    }

                    AppUtils.deleteHistory( item );
                }

                if( this.dialog.callback != null )
                {
                    this.dialog.callback.onComplete( true );
                }
            }
        }
        else
        {
            if( category.equalsIgnoreCase( "downlaods" ) )
            {
                Toast.makeText( context, "Please wait. Deleting files..", Toast.LENGTH_SHORT ).show( );

                // The total is taken from AppUtils.getDownloads before the Realm transaction below
                // runs, so it counts the items that are about to be cleared.
                this.dialog.total = AppUtils.getDownloads( ).size( );
                int progress = 0;

                for( DatedMediaItem item : AppUtils.getDownloads( ) )
                {
                    this.dialog.progress = ++progress;

                    File file = new File( item.getSource( ) );
                    String fileName = DeleteDialog.getFileName( this.dialog.context, item.getSource( ));

                    // This loop removes only MediaStore rows. The files themselves are handled by
                    // the folder sweep further down.
                    if( file.isFile( ) )
                    {
                        if(fileName.contains(".mp4")) {
                            this.dialog.context.getContentResolver( ).delete( MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Images.Media.DATA + "=?", new String[]{ file.getAbsolutePath( ) } );
                        } else {
                            this.dialog.context.getContentResolver( ).delete( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Images.Media.DATA + "=?", new String[]{ file.getAbsolutePath( ) } );
                        }

                        if( this.dialog.callback != null )
                        {
                            this.dialog.callback.onProgress( this.dialog.progress, this.dialog.total );
                        }
                    }
                }

                try
                {
                    realm = Realm.getDefaultInstance( );
                    // Clearing runs only after the loop, so getDownloads in the loop still listed
                    // every item.
                    realm.executeTransaction( new ClearDownloadsTransaction( ) );
                }
                finally
                {
                    if( realm != null )
                        realm.close( );
                }

                String folderPath = Environment.getExternalStorageDirectory( ) + File.separator
                        + this.dialog.context.getResources( ).getString( R.string.app_name ) + File.separator;

                // Creating the folder first gives listFiles an existing directory to list. When it
                // still can't be listed, listFiles gives null and no file is deleted.
                if( !new File( folderPath ).exists( ) )
                {
                    new File( folderPath ).mkdir( );
                }

                File folder = new File( folderPath );
                File[] files = folder.listFiles( );

                // listFiles covers only the top level, and File.delete fails on a non-empty
                // directory, so nested contents remain.
                for( File file : files != null ? files : new File[ 0 ] )
                {
                    file.delete( );
                }

                if( this.dialog.callback != null )
                {
                    this.dialog.callback.onComplete( true );
                }
            }
            else if( category.equalsIgnoreCase( "favorites" ) )
            {
                try
                {
                    realm = Realm.getDefaultInstance( );
                    // Bulk favorites and history make no onProgress calls; the only callback is
                    // onComplete after the transaction.
                    realm.executeTransaction( new ClearFavoritesTransaction( ) );
                }
                finally
                {
                    if( realm != null )
                        realm.close( );
                }

                if( this.dialog.callback != null )
                {
                    this.dialog.callback.onComplete( true );
                }
            }
            else if( category.equalsIgnoreCase( "history" ) )
            {
                try
                {
                    realm = Realm.getDefaultInstance( );
                    realm.executeTransaction( new ClearHistoryTransaction( ));
                }
                finally
                {
                    if( realm != null )
                        realm.close( );
                }

                if( this.dialog.callback != null )
                {
                    this.dialog.callback.onComplete( true );
                }
            }
        }
    }
}
