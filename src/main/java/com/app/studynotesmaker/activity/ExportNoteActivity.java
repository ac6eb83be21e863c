/*
 * The activity shows a read-only preview of a note passed in its launching intent: the title, the
 * HTML description, a vertical list of images decoded from JSON, and a background taken from the
 * note's JSON colour theme. Any menu item other than Up draws the whole preview layout into a
 * bitmap, puts it on a single PDF page the size of the layout, and writes it to the public
 * Downloads folder. On Android 10 the write goes through MediaStore, and on other versions it goes
 * to a direct file. A notification that opens the PDF is then posted, and NoteActivity is started
 * again with the same note, folder and new-note flag. onCreate must have run first so that the
 * views and the note exist when export starts.
 */
package com.app.studynotesmaker.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.AdManager;
import app.core.ThemeUtils;

import adapters.ImageItemAdapter;

import model.ColorTheme;
import model.ImageItem;
import model.Note;

import decoration.ListDivider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class ExportNoteActivity extends AppCompatActivity {
    /**
     * Holds the image items decoded from note.gridImageString and is the list handed to the
     * adapter. It stays an empty list when that string is null.
     */
    public List<ImageItem> notes = new ArrayList<>();
    public SharedPreferences themePrefs;
    public RelativeLayout mainLayout;
    public ImageView backgroundView;
    public TextView titleView;
    public TextView descriptionView;
    public RecyclerView recyclerView;
    public Note note;
    public String folder;
    /**
     * Together with folder and note, this is read from the intent only to be passed back to
     * NoteActivity unchanged after export.
     */
    public Boolean isNewNote;
    public NotificationManager notificationManager;
    public Gson gson = new Gson();
    public Random random = new Random();
    /**
     * A note that carries a theme replaces this default. Without one, onCreate never applies this
     * value and the layout keeps its inflated background.
     */
    public ColorTheme theme = new ColorTheme("#ffffff",true);
    public Boolean darkThemeEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_note);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Export Preview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ThemeUtils.setSystemBarColor(this, R.color.grey_5);
        ThemeUtils.setSystemBarLight(this);


        themePrefs = getSharedPreferences("theme", MODE_PRIVATE);
        themePrefs.edit();
        // The dark theme flag defaults to false when it has never been stored.
        darkThemeEnabled = themePrefs.getBoolean("activateDarkTheme",false);

        mainLayout = findViewById(R.id.main_layout);
        backgroundView = findViewById(R.id.backgroundView);

        //Get the NoteObject passed through intent
        note = (Note) getIntent().getSerializableExtra("noteObj");

        // A missing folder extra becomes an empty string, so NoteActivity always receives a
        // non-null value.
        folder = (String) getIntent().getSerializableExtra("folder");
        if (folder == null) {
            folder = "";
        }
        isNewNote = getIntent().getBooleanExtra("isNewNote",false);

        // Defining view objects
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        recyclerView = findViewById(R.id.recyclerView);
        // Creates a vertical Layout Manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDivider(this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);


        //Setting the background color and/or background image of export preview
        Type type = new TypeToken<ColorTheme>() {}.getType();
        // The theme JSON is parsed only when present and non-empty, and it decides between a
        // colour and a drawable background.
        if(note.theme != null && !note.theme.equals("")) {
            theme = gson.fromJson(note.theme, type);
            if(theme.isColor){
                // Background is set to a color
                if(theme.value.equals("#ffffff") && darkThemeEnabled ){
                    mainLayout.setBackgroundColor(getApplicationContext().getColor(R.color.grey_80)); //dark theme
                }else{
                    mainLayout.setBackgroundColor(Color.parseColor(theme.value));
                }
                // The image view is hidden only for colour themes, and the image branch leaves it
                // as it is.
                backgroundView.setVisibility(View.GONE);
            } else {
                // Background is set to a background image
                if(darkThemeEnabled ){
                    mainLayout.setBackgroundColor(getApplicationContext().getColor(R.color.grey_80));
                }else{
                    mainLayout.setBackgroundColor(getApplicationContext().getColor(R.color.background));
                }

                // theme.value is a drawable resource name. For example, "name" becomes
                // "drawable/name", which is resolved to an id in this app's package.
                String imageName = "drawable/"+theme.value;
                int imageResource = getResources().getIdentifier(imageName, null, getPackageName());
                Drawable res = getResources().getDrawable(imageResource, null);
                mainLayout.setBackground(res);
            }
        }

        // Set individual view objects with note data
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionView.setText(Html.fromHtml(note.description, Html.FROM_HTML_MODE_COMPACT));
        }else{
            descriptionView.setText(Html.fromHtml(note.description));
        }
        titleView.setText(note.title);
        // Loading image data from note into recyclerView
        Type type2 = new TypeToken<List<ImageItem>>() {}.getType();
        if(note.gridImageString!=null) {
            notes = gson.fromJson(note.gridImageString, type2);
        }
        ImageItemAdapter adapter = new ImageItemAdapter(getApplicationContext(), notes);
        recyclerView.setAdapter(adapter);
    }

    //Method to create the notification to inform user that file has been exported successfully
    //and will allow user to open file immediately from the notification.
    public void showExportNotification(Uri uri,File path){
        // The builder starts on channel "notify_001", but on Android O and later setChannelId
        // below replaces it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ExportNoteActivity.this, "notify_001");
        int drawableResourceId = R.drawable.ic_notification;

        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        Intent intent = new Intent();
        //Android 10 uses the MediaStore uri, other versions a FileProvider uri for the file
        final String DOWNLOADS_DIRECTORY_LOC = "android.intent.action.VIEW_DOWNLOADS";
        // When no MIME type is known for "pdf", the notification opens the downloads view without
        // any file data.
        if(mimeString == null)
            intent.setAction(DOWNLOADS_DIRECTORY_LOC);
        else {
            intent.setAction(Intent.ACTION_VIEW);
            // Only on Android 10 is the MediaStore uri passed in used. Everywhere else the uri
            // argument is replaced by a FileProvider uri built from path with the authority
            // package name + ".provider", which matches exportToPdf passing a null path only on
            // Android 10.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                intent.setDataAndType(uri, mimeString);
            }else{
                uri = FileProvider.getUriForFile(ExportNoteActivity.this, getApplicationContext().getPackageName() + ".provider", path);
                intent.setDataAndType(uri, mimeString);
            }
            // Grants the viewer app read access to the content uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // FLAG_IMMUTABLE is added from Android 12 (S) on, where a PendingIntent must declare
        // whether it can be changed.
        int flag = (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(ExportNoteActivity.this, 0,
                intent, flag);

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setSmallIcon(drawableResourceId);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_notification));
        notificationBuilder.setContentTitle("Note has been exported to Downloads folder");
        notificationBuilder.setContentText("Tap to open");
        // A priority of -1 is low priority, which pre-O devices use to place the notification.
        notificationBuilder.setPriority(-1);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setStyle(notificationStyle);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every export, and creating it again with the same id does not
        // make a second channel.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "Your_channel_id";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "file downloaded", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // Each export gets a random id, so a new notification is posted alongside earlier ones
        // rather than replacing them.
        notificationManager.notify(random.nextInt(), notificationBuilder.build());

        // After notifying, an interstitial ad is loaded and the user is sent back to NoteActivity
        // with the same extras the activity received.
        AdManager.loadInterstitialAd(this);
        Intent intent2 = new Intent(getApplicationContext(), NoteActivity.class);
        intent2.putExtra("noteObj", note);
        intent2.putExtra("isNewNote",isNewNote);
        intent2.putExtra("folder", folder);
        startActivity(intent2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_export, menu);
        ThemeUtils.changeMenuIconColor(menu, getResources().getColor(R.color.grey_60));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen; every other menu item exports the note. An IOException
        // is logged and shown in a toast, and no notification follows.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            try {
                exportToPdf();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Note could not be exported", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    //Method to perform the creation of the exported Pdf
    public void exportToPdf() throws IOException {
        // The bitmap takes the layout's current pixel size, so the layout must already be
        // measured, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mainLayout.draw(canvas);

        PdfDocument document = new PdfDocument();
        // There is a single page, numbered 1, whose size in points equals the layout's size in
        // pixels, so the whole preview is drawn at origin 0,0.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(mainLayout.getWidth(), mainLayout.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas pageCanvas = page.getCanvas();
        pageCanvas.drawBitmap(bitmap, 0, 0, null);

        // The page must be finished before writeTo can serialise the document.
        document.finishPage(page);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            //Android 10
            ContentValues contentValues = new ContentValues();
            String title  = note.title;
            // Every character that is not an ASCII letter or digit is stripped. For example, "My
            // Note #1" becomes "MyNote1", and a title that ends up empty is replaced by a random
            // UUID.
            title = title.trim().replaceAll("[^a-zA-Z0-9]","");
            if(title.equals("")){
                UUID uuid = UUID.randomUUID();
                title = uuid.toString();
            }
            // The display name is given without ".pdf", and the MIME type set below describes the
            // file type.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS+"/");
            ContentResolver resolver = getContentResolver();

            // The entry is inserted into the external Files collection under Downloads/. An
            // IOException from opening or writing the stream propagates to onOptionsItemSelected,
            // which shows the failure toast.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                document.writeTo(out);
            }
            document.close();
            Toast.makeText(this, "Note has been exported to Downloads folder", Toast.LENGTH_LONG).show();
            showExportNotification(uri,null);
        } else {
            File path;
            String title  = note.title;
            title = title.trim().replaceAll("[^a-zA-Z0-9]","");
            if(title.equals("")){
                UUID uuid = UUID.randomUUID();
                title = uuid.toString();
            }
            int i = 0;
            String save = null;
            // Find a file name that is not taken yet: title.pdf, title(1).pdf, ...
            do{
                save = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/"+title;
                if(i==0) {
                    save += ".pdf";
                    i++;
                } else {
                    // The post-increment uses the current i in the name, then advances it for the
                    // next attempt.
                    save = save + "(" + i++ + ")" + ".pdf";
                }
                path = new File(save);
            }while(path.exists());
            try (FileOutputStream out = new FileOutputStream(path)) {
                document.writeTo(out);
            }
            document.close();
            Toast.makeText(this, "Note has been exported to Downloads folder", Toast.LENGTH_LONG).show();
            // The uri is null here because showExportNotification builds its own FileProvider uri
            // from path on non-Q versions.
            showExportNotification(null,path);
        }
    }
}
