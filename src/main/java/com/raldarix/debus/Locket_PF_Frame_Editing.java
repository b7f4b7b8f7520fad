/*
 * Builds a locket picture on one screen and saves it as a JPEG. The frame picked in the pager is
 * read from "framepos" in "MyPref" and set as the background of dp_image. Two photo slots are
 * filled from the gallery: val records which slot the pending pick belongs to, and img_val_1 and
 * img_val_2 record which slots are filled. Stickers chosen from hlv_stickers are stacked in
 * relative_sticker, whose opacity follows the seek bar, while myview and mCurrentView track their
 * order and which one is being edited. Saving snapshots frameLayout, writes it to external
 * storage, registers it with the media store and opens Locket_PF_Final_Image, after an
 * interstitial ad when one is loaded.
 */
package com.raldarix.debus;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission_group.CAMERA;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Locket_PF_Frame_Editing extends Activity {
    /**
     * Request code for the photo slot picks; onActivityResult routes only this code to
     * galleryImage.
     */
    private static final int PICK_FROM_GALLERY =2 ;
    ImageView dp_image;
    HorizontalScrollView hv_dp,hv_overlay;
    AppCompatButton photo1, photo2;
    /**
     * Static bitmaps stay reachable from other classes after this activity finishes; bitmap_save
     * holds the last snapshot taken by save().
     */
    public static Bitmap bitmap_1,bitmap_2,bitmap_3,bitmap_4,bitmap_5,bitmap_save,cameraGalleryBitmap,bitmapImage;
   ImageView image1,image2;
    public Bitmap bmap;
    Uri selectedImage;
    AppCompatButton save;
    RelativeLayout layout_save;
    private ArrayList<View> textViews;
    Dialog cameraGalleryDialog;
    private int GALLERY = 1;
    FrameLayout frameLayout;
    private int CAMERA_1 = 0;
    public static int camera_val,gallery_val;
    AppCompatButton cards,text,text_remove,overlays;
    /**
     * Which photo slot, 1 or 2, receives the next gallery result; the slot button sets it just
     * before the picker opens.
     */
    int val=0;
    int[] dps = {R.drawable.frame_1,R.drawable.frame_2,R.drawable.frame_3,R.drawable.frame_4,R.drawable.frame_5,R.drawable.frame_6,R.drawable.frame_7,
            R.drawable.frame_8,R.drawable.frame_9,R.drawable.frame_10};


    ImageView overlay_imageView;
    public static Bitmap scaled;
    File file;
    Uri theoutptfileuri;
    File theimgstore;
    private String theimgpath = "";
    private Bitmap bitmap = null;
    int cropval;
    InterstitialAd mInterstitialAd;


    private static final int PERMISSION_REQUEST_CODE = 200;
    RelativeLayout relativeLayout1,relativeLayout2;

    int dpposition;

    SeekBar seekBar1;

    /**
     * Stickers in the order they were added or raised; the last element is the one on top, which
     * onTop relies on.
     */
    List<ImageView> myview = new ArrayList<ImageView>();
    RelativeLayout relative_sticker;

    /**
     * Sticker drawables; the same array feeds the sticker list adapter, so a tapped list position
     * indexes straight into it.
     */
    int[] sticker_list = {R.drawable.sticker_1,
            R.drawable.sticker_2,
            R.drawable.sticker_3,
            R.drawable.sticker_4,
            R.drawable.sticker_5,
            R.drawable.sticker_6,
            R.drawable.sticker_7,
            R.drawable.sticker_8,
            R.drawable.sticker_9,
            R.drawable.sticker_10};

    Locket_PF_HorizontalListView hlv_stickers;
    String potoimge;
    /**
     * img_val_1 and img_val_2 become 1 once the matching slot has a decoded photo; the save button
     * needs both set.
     */
    int img_val_1=0,img_val_2=0,img_val_3=0,img_val_4=0,img_val_5=0,image_val=0,image_val1=0;
ImageView textadd,relative_overlay,multiTouchImage1,multiTouchImage2,gallery_image;
    SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_locket__pf__frame__editing);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        MobileAds.initialize(this, getResources().getString(R.string.appId));

        // The listener sits on a static interstitial held by Ad_Fullpage_Ids. When the save button
        // shows that ad, closing it is what saves and moves on, and it first requests the next ad
        // so a later save can show one.
        Ad_Fullpage_Ids.interstitialAd_2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                Ad_Fullpage_Ids.interstitialAd_2.loadAd(adRequest);
                save();
                startActivity(new Intent(getApplicationContext(), Locket_PF_Final_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
pref=getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
        // Defaults to 0, the first frame, when the pager never stored a position.
        dpposition = pref.getInt("framepos", 0);
dp_image=findViewById(R.id.frame_image);
hlv_stickers=findViewById(R.id.hlv_stickers);
relative_sticker=findViewById(R.id.stickeradd);
        text = findViewById(R.id.text);
        text_remove = findViewById(R.id.text_remove);
        save=findViewById(R.id.save);
        frameLayout=findViewById(R.id.framelayout);
textadd=findViewById(R.id.addtext);
        textViews = new ArrayList<View>();
        // dpposition indexes Locket_PF_Frame_Selection.myImageList, so it must be within that
        // array's bounds.
        dp_image.setBackgroundResource(Locket_PF_Frame_Selection.myImageList[dpposition]);
        seekBar1 =findViewById(R.id.seekBar);
        int progress = seekBar1.getProgress();
        seekBar1.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
        relative_sticker.setAlpha(progress);
        image1 = findViewById(R.id.canvas_view1);

        image2 = findViewById(R.id.canvas_view2);

        photo1 = findViewById(R.id.photo1);

        photo2 = findViewById(R.id.photo2);

        photo1.setVisibility(View.VISIBLE);
        photo2.setVisibility(View.VISIBLE);
        relativeLayout1=findViewById(R.id.inner_linear_layout1);
        relativeLayout1.setVisibility(View.VISIBLE);
        image1.setOnTouchListener(new Locket_PF_MultiTouchListener());

        relativeLayout2=findViewById(R.id.inner_linear_layout2);
        relativeLayout2.setVisibility(View.VISIBLE);

        image2.setOnTouchListener(new Locket_PF_MultiTouchListener());


        photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot number is set before the picker opens because the result comes back
                // later through onActivityResult with no slot information of its own.
                val = 1;
                image_val=1;

                operation();

            }
        });
        photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 2;
                image_val1=1;

                operation();

            }
        });


        findViewById(R.id.sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hlv_stickers.isShown()) {
                    hlv_stickers.setVisibility(View.INVISIBLE);
                } else
                    hlv_stickers.setVisibility(View.VISIBLE);

                // When stickers exist, the one in edit is taken out of edit mode before the list
                // is toggled.
                if (myview.size() > 0) {
                    mCurrentView.setInEdit(false);
                }
            }
        });

        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (myview.size() > 0) {
                    mCurrentView.setInEdit(false);
                }
                // Request code 5 opens the text screen; onActivityResult picks up its output by a
                // result code of 5.
                startActivityForResult(new Intent(getApplicationContext(), Locket_PF_Text.class), 5);
            }
        });

        findViewById(R.id.text_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myview.size() > 0) {
                    mCurrentView.setInEdit(false);
                }

                // Clearing the bitmap hides the text layer but leaves the view and its touch
                // listener in place.
                textadd.setImageBitmap(null);

            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myview.size() > 0) {
                    mCurrentView.setInEdit(false);
                }
                // Both flags only ever take 0 or 1, so this branch shows the toast unless both
                // slots are filled. For example, flags 1 and 0 give the toast, while 1 and 1 go on
                // to save.
                if(img_val_1==0&&img_val_2==0||img_val_1==1&&img_val_2==0||img_val_1==0&&img_val_2==1)
                {
                    Toast.makeText(getApplicationContext(), "Please select both images", Toast.LENGTH_SHORT).show();
                }else {
                    // With an ad loaded, saving is left to the ad listener's onAdClosed; otherwise
                    // the same save and navigation run at once.
                    if (Ad_Fullpage_Ids.interstitialAd_2.isLoaded()) {
                        Ad_Fullpage_Ids.interstitialAd_2.show();
                    } else {
                        save();
                        startActivity(new Intent(getApplicationContext(), Locket_PF_Final_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                    }
                }
            }
        });

        hlv_stickers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stickerAdding(position);
            }
        });

        Locket_PF_StickerAdapter adapter = new Locket_PF_StickerAdapter(this, sticker_list);
        hlv_stickers.setAdapter(adapter);

    }




    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps progress to an alpha by dividing by 250; for example, 125 gives 0.5 and 250
            // gives fully opaque.
            float progressValue = (float) progress / 250;
            relative_sticker.setAlpha(progressValue);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Opens the system picker for external images; galleryImage decodes the result into the slot
     * chosen by val.
     */
    public void operation()  {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_FROM_GALLERY);
    }


    /**
     * Resolves the picked content URI to a file path and decodes it at half width and half height.
     * With inSampleSize 2, a 4000 by 3000 image loads as 2000 by 1500. The bitmap is then set as
     * the background of the slot chosen by val. A val other than 1 or 2 changes nothing, and
     * resultCode is not read.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void galleryImage(int resultCode, Intent data) throws IOException {

            selectedImage = data.getData();

            String realImagePath = getRealPathFromURI(selectedImage);

            BitmapFactory.Options factory = new BitmapFactory.Options();
        factory.inSampleSize = 2;
        bmap = BitmapFactory.decodeFile(realImagePath,factory);
        if (val == 1) {
            bitmap_1 = bmap;
            img_val_1=1;
            BitmapDrawable d = new BitmapDrawable(getResources(), bmap);
            image1.setBackground(d);

        }
     else   if (val == 2) {
            bitmap_2 = bmap;
            BitmapDrawable d = new BitmapDrawable(getResources(), bmap);
            image2.setBackground(d);

            img_val_2=1;
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // A cursor with no row or no DATA column gives no path, and decodeFile then returns null.
            boolean hasRow = cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String cursorString = hasRow && index >= 0 ? cursor.getString(index) : null;
            cursor.close();
            return cursorString;
        }
    }

    /**
     * Shows a centred dialog offering camera or gallery; each choice starts its activity and then
     * dismisses the dialog.
     */
    public void gotoCameraGallery() {
        View view = getLayoutInflater().inflate(R.layout.cameragallery_new, null);
        ImageView camera = view.findViewById(R.id.camera);
        ImageView gallery = view.findViewById(R.id.gallery);
        cameraGalleryDialog = new Dialog(this, R.style.MaterialDialogSheet);
        cameraGalleryDialog.setContentView(view);
        cameraGalleryDialog.setCancelable(true);

        cameraGalleryDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        cameraGalleryDialog.getWindow().setGravity(Gravity.CENTER);
        cameraGalleryDialog.show();
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera always writes to Image.jpg in the public Pictures folder, so each
                // capture replaces the previous one; request code 3 marks it.
                potoimge = "Image" + ".jpg";
                theimgstore = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                theimgpath = theimgstore.getAbsolutePath() + "/" + potoimge;
                file = new File(theimgpath);
                theoutptfileuri = Uri.fromFile(file);
                Intent intentp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentp.putExtra(MediaStore.EXTRA_OUTPUT, theoutptfileuri);
                startActivityForResult(intentp, 3);
                cameraGalleryDialog.dismiss();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Uses request code GALLERY (1), which is distinct from PICK_FROM_GALLERY (2).
                startActivityForResult(intent, GALLERY);
                cameraGalleryDialog.dismiss();
            }
        });

    }


    /**
     * Creates a sticker from the tapped list position and wires its delete, edit and raise
     * callbacks. It then adds the sticker full size over relative_sticker and makes it the one in
     * edit.
     */
    private void stickerAdding(int position) {
        final Locket_PF_StickerView stickerView = new Locket_PF_StickerView(this);
        stickerView.setImageResource(sticker_list[position]);
        stickerView.setOperationListener(new Locket_PF_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removal must hit both the list and the layout so that z-order tracking and
                // drawing stay in step.
                myview.remove(stickerView);
                relative_sticker.removeView(stickerView);

            }

            @Override
            public void onEdit(Locket_PF_StickerView stickerview) {
                // Only one sticker is in edit at a time: the old one is cleared before the tapped
                // one becomes current.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerview;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(Locket_PF_StickerView stickerView1) {
                int position1 = myview.indexOf(stickerView1);
                // A sticker already last in myview is already on top, so nothing moves.
                if (position1 == myview.size() - 1) {
                    return;
                }
                Locket_PF_StickerView stickerTemp = (Locket_PF_StickerView) myview.remove(position1);
                // The view moves to the front of relative_sticker too, so it draws on top.
                myview.add(myview.size(), stickerTemp);
                stickerTemp.bringToFront();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relative_sticker.addView(stickerView, params);
        myview.add(stickerView);
        setCurrentEdit(stickerView);
    }
    private Locket_PF_StickerView mCurrentView;
    /**
     * Guards null because no sticker is current before the first one is added.
     */
    private void setCurrentEdit(Locket_PF_StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * True only when both permissions are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);


        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Asks for both at once; the answer comes back to onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // Results follow the order of the requested array, so index 0 is the camera
                    // entry and index 1 the storage entry.
                    boolean cameraAccepted = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED;

                    if (!cameraAccepted || !storageAccepted) {
                        // From API 23 (M) on, any refusal leads to a dialog pointing at the app's
                        // settings page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showSettingsDialog();
                            return;
                        }
                    }
                }
                break;
        }
    }
    private void showSettingsDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("You need to allow the permissions.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Opens this app's details page in system settings, addressed by a package: URI.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These checks run on the result code, not the request code. A result code of 5 shows the
        // static bitmap built by the text screen and makes it draggable. A result code of 3
        // reopens the text screen with the returned "pos" extra under request code 1.
        if (resultCode == 5) {
            textadd.setImageBitmap(Locket_PF_Text.finalBitmapText);

            textadd.setOnTouchListener(new Locket_PF_MultiTouchListener());
        }
        if (resultCode == 3) {
            String pos= data.getStringExtra("pos");
            startActivityForResult(new Intent(getApplicationContext(), Locket_PF_Text.class).putExtra("message",pos), 1);
        }
        if (requestCode == PICK_FROM_GALLERY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    galleryImage(resultCode,data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode==25){
            bitmapImage=Locket_PF_Crop.cropped;
            if (bitmapImage != null) {
            gallery_image.setImageBitmap(bitmapImage);
        } else {
            Toast.makeText(this, "Bitmap Is Null", Toast.LENGTH_SHORT).show();
        } }

    }




    /**
     * Takes the rendered frameLayout from its drawing cache and copies it before the cache is
     * switched off, then passes the copy to myImage.
     */
    public void save() {


        frameLayout.setDrawingCacheEnabled(true);
        frameLayout.buildDrawingCache(true);
        bitmap_save = Bitmap.createBitmap(frameLayout.getDrawingCache());
        frameLayout.setDrawingCacheEnabled(false);
        myImage(bitmap_save);

    }

    /**
     * Writes the bitmap to a folder named by Locket_PF_AdClass.folder_name under the external
     * storage root. The folder is created with mkdir, so its parent must already exist. The name
     * Image plus the current time in milliseconds plus .jpg keeps saves apart unless two land in
     * the same millisecond.
     */
    private void myImage(Bitmap res) {
        OutputStream outStream = null;
        String storage = Environment.getExternalStorageDirectory().toString();
        File f1 = new File(storage + "/" + Locket_PF_AdClass.folder_name);
        if (!f1.exists())
            f1.mkdir();
        String fname = "Image" + System.currentTimeMillis() + ".jpg";
        file = new File(f1, fname);

        try {
            outStream = new FileOutputStream(file);
            // JPEG at quality 90; a failure here or in the media insert is told in a toast, and the
            // caller still opens the final screen.
            res.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
            outStream.close();

            // Adds a media store row pointing at the file, with its modification time as the date
            // taken, then notifies observers of the file URI that the new file exists.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();

        } finally {
            // Closing again after the close in the try block is harmless, and it covers the path
            // where compress or flush threw first.
            try {
                if (outStream != null) outStream.close();
            } catch (IOException ignored) {
            }
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity. The flags then return to an existing Locket_PF_Buttons
        // instance, clearing screens above it, instead of stacking a new one.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Locket_PF_Buttons.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
