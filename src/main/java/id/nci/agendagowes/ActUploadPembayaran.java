/*
 * Collects proof of payment for an event and submits it. onCreate reads the "ID_event" extra,
 * requires a signed-in Google account, requests the event's bank list and wires the touch and
 * click handlers. The user picks an image through openImagePicker, and onActivityResult
 * size-checks it before storing it in proofBitmap and the preview. Releasing the upload card
 * validates proof, bank name and account holder, flashes each empty row and, when all three are
 * present, posts them behind a progress dialog. bankNameText, bankContentLayout, collapseIcon and
 * bankExpanded are static, so code can reach them without an instance.
 */
package id.nci.agendagowes;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.z;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.agenda.ui.model.BankItem;
import app.agenda.ui.RequiredFieldWatcher;
import app.agenda.ui.PaymentResponseListener2;
import app.agenda.ui.ProofUploadRequest;
import app.agenda.ui.UploadErrorListener;
import app.agenda.ui.UploadErrorListener2;
import app.agenda.ui.UploadPaymentResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActUploadPembayaran extends AppCompatActivity {
    public TextView uploadTitleText, eventNameText, previewStatusText;
    @SuppressLint("StaticFieldLeak")
    public static TextView bankNameText;
    public ImageView closeButton, uploadButton, previewImage, checkIcon;
    public CardView uploadCard, logCard;
    public RelativeLayout uploadMockLayout, successMockLayout;

    public EditText accountNameInput;
    public TableRow proofRow, bankNameRow, accountNameRow;
    /**
     * Each animator pulses its row between white and red; it is created on a failed upload check
     * and handed to that row's RequiredFieldWatcher.
     */
    public ObjectAnimator proofAnimator, bankAnimator, accountAnimator;

    /**
     * The last image accepted by onActivityResult; null until then, and sent with the upload.
     */
    public Bitmap proofBitmap;
    public RecyclerView bankRecycler;
    public List<BankItem> bankItems;

    // ekpansi kolaps
    public RelativeLayout bankTitleLayout;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout bankContentLayout;
    @SuppressLint("StaticFieldLeak")
    public static ImageView collapseIcon;
    /**
     * Static, so the expanded state outlives the activity; each new instance starts it collapsed,
     * as its layout is.
     */
    public static Boolean bankExpanded = false;

    /**
     * eventId comes from the "ID_event" extra and selects the bank list; userId is the signed-in
     * account's ID, set only when an account exists.
     */
    public String eventId, userId;
    public Activity activity;
    public GoogleSignInAccount account;

    /**
     * Static but takes the activity; request code 1 is the value onActivityResult checks before
     * reading the picked image.
     */
    public static void openImagePicker(ActUploadPembayaran ctx){
        Intent pictureActionIntent = new Intent();
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
        ctx.startActivityForResult(pictureActionIntent, 1);
    }

    @Override
    public void onBackPressed() {
        AppSession.onBack();
        // Same destination and "dari_act" extra as the close button and the log card, but only
        // this path calls AppSession.onBack first.
        Intent intent = new Intent(activity, ActMain.class);
        intent.putExtra("dari_act", "ActUploadPembayaran");
        activity.startActivity(intent);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_upload_pembayaran);

        activity = this;
        bankExpanded = false;

        uploadMockLayout = findViewById(R.id.rlMock_upload);
        successMockLayout = findViewById(R.id.rlMock_berhasil);
        checkIcon = findViewById(R.id.ivCentang);
        uploadCard = findViewById(R.id.cvUpload);
        logCard = findViewById(R.id.cvLog);
        closeButton = findViewById(R.id.ivClose);
        eventNameText = findViewById(R.id.tvIsiNama_event);
        // Assigning the static fields here points them at this instance's views and replaces any
        // views from an earlier instance.
        bankNameText = findViewById(R.id.tvNm_Bank);
        uploadTitleText = findViewById(R.id.tvTitle_upload);
        uploadButton = findViewById(R.id.ivUpload);
        previewImage = findViewById(R.id.ivPreview);
        previewStatusText = findViewById(R.id.tvStatus_imgPreview);

        bankRecycler = findViewById(R.id.rvNm_Bank);
        accountNameInput = findViewById(R.id.etAn_Rekening);

        bankTitleLayout = findViewById(R.id.rlTitle_nmBank);
        bankContentLayout = findViewById(R.id.rlContent_nmBank);
        collapseIcon = findViewById(R.id.ivIcon_collapseIn);

        proofRow = findViewById(R.id.tr1);
        bankNameRow = findViewById(R.id.tr2);
        accountNameRow = findViewById(R.id.tr3);

        //tangkap intent data dari fragment/activity sebelumnya
        eventId = getIntent().getStringExtra("ID_event").trim();

        //ambil data google account dari HP
        account = z.a(activity);
        // With no signed-in account, login is started and this activity finishes without the
        // setup below.
        if (account != null) {
            userId = account.getId();
        } else{
            final Intent intent = new Intent(activity, ActLogin.class);
            intent.putExtra("dari_act", "ActUploadPembayaran");
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        /*PANGGIL BANK LIST*/
        bankRecycler.setHasFixedSize(true);
        bankRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bankItems = new ArrayList<>();

        // The event ID is appended to the path, so the bank list is specific to this event.
        String endPointUrl = "https://backend.ridehub.example/get_bank/";
        endPointUrl = endPointUrl.concat(eventId);
        // bankRecycler and bankItems are set up before this request, so they exist when a response
        // reaches the listeners through this activity.
        StringRequest stringGetRequest = new StringRequest(Request.Method.GET, endPointUrl, new PaymentResponseListener2(this), new UploadErrorListener2(this));
        z.d(activity).add(stringGetRequest);


        // Loads the animated check mark GIF into checkIcon once, at creation.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(activity).asGif();
        requestBuilder.load(R.drawable.gif_centang_line_hijau);
        requestBuilder.into(checkIcon);

        /*KOMPONEN BUTTON CLOSE*/
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActMain.class);
                intent.putExtra("dari_act", "ActUploadPembayaran");
                activity.startActivity(intent);
                finish();
            }
        });

        // Once started, it reposts itself every 100 ms and reapplies the pressed color for as long
        // as the loop runs.
        final Runnable uploadHoldRunnable = new Runnable() {
            @Override
            public void run() {
                uploadCard.setCardBackgroundColor(Color.parseColor("#70DA0B45"));
                uploadCard.postDelayed(this, 100);
            }
        };

        uploadCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    uploadCard.setCardBackgroundColor(Color.parseColor("#70DA0B45"));
                    // The repeat loop starts only after the long-press timeout; on release,
                    // removeCallbacks cancels it whether or not it has started.
                    v.postDelayed(uploadHoldRunnable, ViewConfiguration.getLongPressTimeout());
                }
                else if (event.getAction()==MotionEvent.ACTION_UP){
                    // GET VALUE sebelum proses apapun
                    Drawable previewDrawable = previewImage.getDrawable();
                    String nama_bank = bankNameText.getText().toString();
                    String atas_nama_rekening = accountNameInput.getText().toString();

                    // Checks the preview drawable, which shows the accepted image.
                    if (previewDrawable == null){
                        // Each empty field has its own independent check, so one press flashes
                        // every missing field rather than only the first.
                        proofRow.setBackgroundColor(Color.parseColor("#da0b45"));
                        // ofInt on "BackgroundColor" drives setBackgroundColor, and ArgbEvaluator
                        // blends the channels. Over 1500 ms the row goes white, red and back to
                        // white, and REVERSE with INFINITE repeats this until the animator is
                        // stopped.
                        proofAnimator = ObjectAnimator.ofInt(proofRow, "BackgroundColor", Color.WHITE, Color.RED ,Color.WHITE);
                        proofAnimator.setDuration(1500);
                        proofAnimator.setEvaluator(new ArgbEvaluator());
                        proofAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        proofAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        proofAnimator.start();
                        // onActivityResult sets this text to "select" when it accepts an image,
                        // which fires this watcher.
                        previewStatusText.addTextChangedListener(new RequiredFieldWatcher(ActUploadPembayaran.this, proofRow, proofAnimator));
                        // Only the missing proof shows a toast; the other two rows just flash.
                        Toast.makeText(activity, "Bukti pembayaran belum terlampir :(", Toast.LENGTH_SHORT).show();
                    }
                    if(nama_bank.equals("")){
                        bankNameRow.setBackgroundColor(Color.parseColor("#da0b45"));
                        bankAnimator = ObjectAnimator.ofInt(bankNameRow, "BackgroundColor", Color.WHITE, Color.RED ,Color.WHITE);
                        bankAnimator.setDuration(1500);
                        bankAnimator.setEvaluator(new ArgbEvaluator());
                        bankAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        bankAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        bankAnimator.start();
                        // The watcher sits on the static bankNameText, so any code that sets that
                        // view's text fires it.
                        bankNameText.addTextChangedListener(new RequiredFieldWatcher(ActUploadPembayaran.this, bankNameRow, bankAnimator));
                    }
                    if(atas_nama_rekening.equals("")){
                        accountNameRow.setBackgroundColor(Color.parseColor("#da0b45"));
                        accountAnimator = ObjectAnimator.ofInt(accountNameRow, "BackgroundColor", Color.WHITE, Color.RED ,Color.WHITE);
                        accountAnimator.setDuration(1500);
                        accountAnimator.setEvaluator(new ArgbEvaluator());
                        accountAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        accountAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        accountAnimator.start();
                        // Typing into the account holder field fires this watcher.
                        accountNameInput.addTextChangedListener(new RequiredFieldWatcher(ActUploadPembayaran.this, accountNameRow, accountAnimator));
                    }
                    // Sends proofBitmap, the last accepted image, which the preview shows.
                    if(previewDrawable != null && !nama_bank.equals("") && !atas_nama_rekening.equals("")){
                        final Bitmap bitmap = proofBitmap;
                        // Shown before the request is added, so the dialog covers the whole
                        // request.
                        final ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setMessage("Tunggu...");
                        progressDialog.show();
                        // The response and error listeners receive the dialog so they can dismiss
                        // it.
                        progressDialog.setCanceledOnTouchOutside(false);

                        // Sends the bank name, the account holder name and the bitmap to the
                        // payment endpoint.
                        ProofUploadRequest proofSavingRequest = new ProofUploadRequest(
                                ActUploadPembayaran.this, Request.Method.POST,
                                "https://backend.ridehub.example/pembayaran",
                                new UploadPaymentResponse(ActUploadPembayaran.this, progressDialog),
                                new UploadErrorListener(ActUploadPembayaran.this, progressDialog),
                                nama_bank, atas_nama_rekening, bitmap);
                        z.d(ActUploadPembayaran.this).add(proofSavingRequest);
                    }
                    // Runs on every release, whether or not validation passed; it restores the
                    // normal color and stops the hold loop.
                    uploadCard.setCardBackgroundColor(Color.parseColor("#da0b45"));
                    v.removeCallbacks(uploadHoldRunnable);

                }
                else{
                    // Any other action, such as ACTION_MOVE or ACTION_CANCEL, also restores the
                    // color and stops the loop, so sliding a finger ends the pressed look.
                    uploadCard.setCardBackgroundColor(Color.parseColor("#da0b45"));
                    v.removeCallbacks(uploadHoldRunnable);
                }
                // Returning true consumes every event, so the card's work is done here and not in
                // a click listener.
                return true;
            }
        });


        // Same hold-color loop as the upload card, applied to the log card.
        final Runnable logHoldRunnable = new Runnable() {
            @Override
            public void run() {
                logCard.setCardBackgroundColor(Color.parseColor("#70DA0B45"));
                logCard.postDelayed(this, 100);
            }
        };

        logCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    logCard.setCardBackgroundColor(Color.parseColor("#70DA0B45"));
                    v.postDelayed(logHoldRunnable, ViewConfiguration.getLongPressTimeout());
                }
                else if (event.getAction()==MotionEvent.ACTION_UP){
                    // set ubah lg warna cardview
                    logCard.setCardBackgroundColor(Color.parseColor("#da0b45"));
                    v.removeCallbacks(logHoldRunnable);


                    // Releasing the log card leaves for ActMain with the same "dari_act" extra as
                    // the close button.
                    final Intent intent = new Intent(activity, ActMain.class);
                    intent.putExtra("dari_act", "ActUploadPembayaran");
                    activity.startActivity(intent);
                    finish();


                }
                else{
                    logCard.setCardBackgroundColor(Color.parseColor("#da0b45"));
                    v.removeCallbacks(logHoldRunnable);
                }
                return true;
            }
        });


        /*KOMPONEN UPLOAD*/
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker(ActUploadPembayaran.this);
            }
        });

        /*KOMPONEN PREVIEW IMAGE*/
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview opens the picker again, so a new accepted image replaces the
                // current one.
                openImagePicker(ActUploadPembayaran.this);
            }
        });

        bankTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bankExpanded is a Boolean, so equals(true) compares by value. Each tap flips it
                // and sets the icon and visibility to match: true shows the content with the open
                // icon, false hides it with the close icon.
                if(bankExpanded.equals(true)){
                    collapseIcon.setImageResource(R.drawable.ic_collapse_close_merah);
                    bankExpanded = false;
                    bankContentLayout.setVisibility(View.GONE);
                } else {
                    collapseIcon.setImageResource(R.drawable.ic_collapse_open_merah);
                    bankExpanded = true;
                    bankContentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*PANGGIL FILE IMAGE*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for request code 1 with a successful result and returned data; a cancelled
        // pick changes nothing.
        if(requestCode == 1 && resultCode == RESULT_OK && data != null){
            Uri imageUri = data.getData();
            try {
                Bitmap picked = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The JPEG at quality 90 is only used to measure size; proofBitmap keeps the
                // decoded bitmap, not these bytes.
                picked.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                byte[] fileInBytes = baos.toByteArray();
                // A 2,199,999-byte encoding passes the check below, while 2,200,000 bytes or more
                // is rejected because the test is >=.
                long fileSizeInBytes = fileInBytes.length;
                // Limit in bytes: 2,200,000, about 2.2 MB. A rejected image replaces neither
                // proofBitmap nor the preview.
                if(fileSizeInBytes >= 2200000){ //limit 2.2mb
                    Toast.makeText(activity, "Gambar terlalu besar :(", Toast.LENGTH_SHORT).show();
                } else{
                    // Hides the upload icon and title and shows the preview in their place.
                    uploadButton.setVisibility(View.GONE);
                    uploadTitleText.setVisibility(View.GONE);
                    previewImage.setVisibility(View.VISIBLE);
                    proofBitmap = picked;
                    previewImage.setImageBitmap(proofBitmap);
                    previewStatusText.setText("select");
                }
            } catch (IOException e) {
                // An unreadable image is only logged; proofBitmap and the preview keep their
                // previous state.
                e.printStackTrace();
            }
        }
    }
}
