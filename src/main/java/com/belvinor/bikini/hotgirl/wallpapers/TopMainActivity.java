/*
 * Shows a numbered series of JPEG images bundled under the assets folder men/ in a zoomable view.
 * The user moves through them with the left and right buttons or with fling gestures, and the
 * index wraps from the last image to the first and back. The shared counter currentImage, starting
 * at 1, picks the asset that is displayed, set as the system wallpaper or copied to a folder named
 * after the app on external storage, and totalImages, chosen from the package name, bounds it.
 * onCreate finds the views before it loads any image, then sets up a banner, an interstitial and a
 * rewarded video ad, and a shared click counter decides when the full-screen ads appear.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.apnigames.touch.TouchImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Serves as the click listener for its own buttons and as the rewarded video listener, so all
 * button clicks and ad callbacks arrive on this one instance and share its fields.
 */
public class TopMainActivity extends Activity implements View.OnClickListener, RewardedVideoAdListener {
	private ImageLoader imageLoader;
	TouchImageView mImage;
	/**
	 * 1-based index of the image on screen; ShowNextImage and ShowPreviousImage keep it between 1
	 * and totalImages, and every asset read builds the path men/N.jpg from it.
	 */
	int currentImage;
	/**
	 * Upper bound for currentImage; it stays 0 when the package name matches no branch in
	 * setTotalImagesNumber, and then every step forward wraps straight back to 1.
	 */
	int totalImages;
	ImageButton btnLeft, btnRight, btnScreen, btnDownload, btnMoreGames;
	/**
	 * Counts every click that reaches onClick, across all buttons, and is never reset, so the
	 * interstitial and rewarded ads fire at fixed multiples of the running total.
	 */
	int buttonClick = 0;
	private AdView ad;
    private AdRequest adRequest;
    private InterstitialAd interstitial;
    private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Request code that SelectImageFromGallery passes to startActivityForResult.
	 */
	private static final int PICK_IMAGE = 1;
	/**
	 * Request code passed to requestPermissions when the storage permissions are asked for.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Asks for both storage permissions only when write access is not yet granted; the request is
	 * asynchronous, so onCreate carries on before the user answers, and a save made before access
	 * is granted fails inside the savers' IOException handlers.
	 */
	public static void verifyStoragePermissions(Activity activity) {
		// Check if we have write permission
		int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (permission != PackageManager.PERMISSION_GRANTED) {
			// We don't have permission so prompt the user
			ActivityCompat.requestPermissions(
					activity,
					PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE
			);
		}
	}

	public static final String URL = "http://theopentutorials.com/totwp331/wp-content/uploads/totlogo.png";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		verifyStoragePermissions(this);
		// Set before loadDataFromAsset so that the first image shown is men/1.jpg.
		currentImage = 1;
		// Must come first, because moreGamesAnimation needs btnMoreGames and loadDataFromAsset
		// needs mImage, and both are found here.
		setUIContents();
		setTotalImagesNumber();
		initializeImageLoaderLibrary();
		loadDataFromAsset(currentImage);
		moreGamesAnimation();
		this.ad = new AdView(this); 						//Create Object of Adview class
		this.ad.setAdUnitId(getResources().getString(R.string.publisher_id_)); 				//Refer this AdView object to our Publisher ID
		this.ad.setAdSize(AdSize.BANNER);

		// One request object is built here and reused for the banner and for every interstitial
		// load in onClick; addTestDevice marks the listed device to receive test ads.
		this.adRequest = new AdRequest.Builder().addTestDevice("97D52DF89BCD752830ED5DEA0285AB48").build();

		this.ad.loadAd(adRequest);                          //Initiate a generic request for Ad Mob to load Ad
		// Index 0 puts the banner first among the layout's children.
		RelativeLayout layout = findViewById(R.id.bottomAdLayout); 
		layout.addView(this.ad,0);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.publisher_id_interstital));

		// This runs before the interstitial's first loadAd, so no ad is loaded yet at this point;
		// the first interstitial is shown from onClick.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

		interstitial.loadAd(adRequest);

		// Rewarded video instance whose callbacks come back to this activity; the rewarded, closed
		// and completed callbacks each request a fresh ad, so one can be ready for the next
		// fifteenth click.
		this.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		this.mRewardedVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	private void loadRewardedVideoAd() {
		this.mRewardedVideoAd.loadAd(getResources().getString(R.string.publisher_id_irewarded), new AdRequest.Builder().build());
	}

	/**
	 * Maps the installed package name to the number of images bundled in men/; the chain stops at
	 * the first name that is equal, and a name that matches nothing leaves totalImages at 0.
	 */
	private void setTotalImagesNumber()
	{
		if(this.getPackageName().equals("com.belvinor.bikinigirlswallpapers"))
			totalImages = 167;
		else
		if(this.getPackageName().equals("com.topapplications.mehndi.designs"))
		    totalImages = 295;
		else
		if(this.getPackageName().equals("com.belvinor.teddy.bear.gallery"))
			totalImages = 88;
		else
		if(this.getPackageName().equals("com.belvinor.flat.sandals"))
			totalImages = 95;
		else
		if(this.getPackageName().equals("com.belvinor.kurti.design.gallery"))
			totalImages = 120;
		else
		if(this.getPackageName().equals("com.belvinor.surgical.instruments"))
			totalImages = 76;
		else
		if(this.getPackageName().equals("com.belvinor.Men.hairstyle.pics"))
			totalImages = 101;
		else
		if(this.getPackageName().equals("com.belvinor.bed.sheets"))
			totalImages = 67;
		else
		if(this.getPackageName().equals("com.belvinor.baby.shoes"))
			totalImages = 107;
		else
		if(this.getPackageName().equals("com.belvinor.cocktail.dresses"))
			totalImages = 104;
		else
		if(this.getPackageName().equals("com.belvinor.wazoo.ka.tariqa"))
			totalImages = 7;
		else
		if(this.getPackageName().equals("com.belvinor.ramadan.calendar"))
			totalImages = 29;
		else
		if(this.getPackageName().equals("com.topapplications.men.faraks.designs"))
			totalImages = 162;
		else
		if(this.getPackageName().equals("com.topapplications.boys.shirts.designs"))
			totalImages = 99;
		else
		if(this.getPackageName().equals("com.topapplications.cute.innocent.babies"))
			totalImages = 150;
		else
		if(this.getPackageName().equals("com.belvinor.mehndi.designs"))
			totalImages = 111;
		else								
		if(this.getPackageName().equals("com.belvinor.free.emojis"))
			totalImages = 78;
		else
		if(this.getPackageName().equals("com.belvinor.men.jeans.fashion"))
			totalImages = 75;
		else
		if(this.getPackageName().equals("com.belvinor.kitchen.design.ideas"))
			totalImages = 77;
		else								
		if(this.getPackageName().equals("com.belvinor.men.jeans.styles"))
			totalImages = 68;
		else
		if(this.getPackageName().equals("com.belvinor.woman.hair.styles"))
			totalImages = 134;
		else							
		if(this.getPackageName().equals("com.belvinor.men.shalwar.kameez.styles"))
			totalImages = 73;
		else			
		if(this.getPackageName().equals("com.belvinor.boys.hair.styles"))
			totalImages = 151;
		else		
		if(this.getPackageName().equals("com.belvinor.boys.shalwar.kameez.styles"))
			totalImages = 155;
		else
	    if(this.getPackageName().equals("com.belvinor.kids.hairstyles"))
			totalImages = 92;
		else
		if(this.getPackageName().equals("com.belvinor.latest.mehndi.designs"))
			totalImages = 144;
		else			
		if(this.getPackageName().equals("com.belvinor.men.jeans.styles"))
			totalImages = 167;
		else
		if(this.getPackageName().equals("com.belvinor.bikini.girl.wallpapers"))
			totalImages = 121;
		else
	    if(this.getPackageName().equals("com.belvinor.romantic.love.pics"))
			totalImages = 87;
		else
	    if(this.getPackageName().equals("com.belvinor.good.morning.images"))
			totalImages = 280;
		else
	    if(this.getPackageName().equals("com.belvinor.house.plans"))
			totalImages = 84;
		else
	    if(this.getPackageName().equals("com.belvinor.party.dresses.collection"))
			totalImages = 174;
		else
	    if(this.getPackageName().equals("com.belvinor.bathroom.ideas"))
			totalImages = 113;
		else
	    if(this.getPackageName().equals("com.belvinor.salwar.suit.design"))
			totalImages = 120;
		else
		if(this.getPackageName().equals("com.belvinor.exotic.men.wallpapers"))
			totalImages = 165;
		else
		if(this.getPackageName().equals("com.belvinor.photo.poses.men"))
			totalImages = 145;
		else
		if(this.getPackageName().equals("com.belvinor.Khoobsoratbanneketareqe"))
			totalImages = 26;
		else
		if(this.getPackageName().equals("com.belvinor.ali.waleed.don"))
			totalImages = 59;
		else
		if(this.getPackageName().equals("com.belvinor.bikini.hotgirl.wallpapers"))
			totalImages = 167;
	}

	/**
	 * Fades the button from full to zero opacity over 700 ms and, in reverse mode, back again,
	 * repeating 30000 times; 30000 × 700 ms is about 5.8 hours of blinking.
	 */
	private void moreGamesAnimation() {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(700); //You can manage the time of the blink with this parameter
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(30000); //The number of repetition
		anim.setRepeatMode(Animation.REVERSE);
		btnMoreGames.startAnimation(anim);
	}
	/**
	 * Finds the zoomable image view and the five buttons and routes every button to onClick; the
	 * gesture handling is attached here so that swipes on the image also change the picture.
	 */
	private void setUIContents() {

		mImage = findViewById(R.id.imgWallpaper);
		mImage.setMaxZoom(4f);
		handlingGestures();

		btnLeft = findViewById(R.id.btnLeft);
		btnRight = findViewById(R.id.btnRight);
		btnScreen = findViewById(R.id.btnScreen);
		btnDownload = findViewById(R.id.btnDownload);
		btnMoreGames = findViewById(R.id.btnMoreGames);

		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		btnScreen.setOnClickListener(this);
		btnDownload.setOnClickListener(this);
		btnMoreGames.setOnClickListener(this);
	}
	/**
	 * Sets up the global ImageLoader singleton with memory and disk caching as the default display
	 * options; the images in this class are read straight from assets with AssetManager.
	 */
	private void initializeImageLoaderLibrary()
	{
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		.defaultDisplayImageOptions(defaultOptions)
		.build();
		ImageLoader.getInstance()
		.init(config);
	}

	/**
	 * Passes every touch on the image to a GestureDetector whose GestureListener turns flings into
	 * image changes; returning true marks the event as consumed, so the view's own onTouchEvent is
	 * not called.
	 */
	private void handlingGestures() {
		final GestureDetector gestureDetector = new GestureDetector(
				new GestureListener());
		mImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gestureDetector.onTouchEvent(event);
				return true;
			}
		});
	}

	/**
	 * A new ad is requested after a reward, after closing and after completion, so a single
	 * viewing can start several loads.
	 */
	@Override
	public void onRewarded(RewardItem reward) {
		loadRewardedVideoAd();

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onRewardedVideoAdLoaded() {

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}


	@Override
	public void onRewardedVideoCompleted() {
		loadRewardedVideoAd();
	}

	/**
	 * Treats a fling as next or previous, testing the horizontal direction before the vertical
	 * one. Example: a fling from x=300 to x=100 at -900 px/s moves 200 px (over 20) at a speed of
	 * 900 (over 40), so the next image shows. Right-to-left and upward flings count as next;
	 * left-to-right and downward flings count as previous. Returning false leaves the fling
	 * unconsumed.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {

			if ((e1.getX() - e2.getX() > 20.0f) && (Math.abs(velocityX) > 40.0f)) {
				ShowNextImage();
				return false; // Right to left
			} else if (e2.getX() - e1.getX() > 20.0f
					&& Math.abs(velocityX) > 40.0f) {
				ShowPreviousImage();
				return false; // Left to right
			}

			// Reached only when neither horizontal test passes, so a diagonal fling that already
			// changed the image horizontally never changes it a second time.
			if ((e1.getY() - e2.getY() > 20.0f) && (Math.abs(velocityY) > 40.0f)) {
				ShowNextImage();
				return false; // Down to Up dection
			} else if (e2.getY() - e1.getY() > 20.0f
					&& Math.abs(velocityY) > 40.0f) {
				ShowPreviousImage();
			}
			return false;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * Decodes men/<imageNumber>.jpg from assets into a drawable and shows it; a missing asset
	 * raises IOException, which is swallowed and leaves the previous picture on screen.
	 */
	public void loadDataFromAsset(int imageNumber) {

		try {
			InputStream ims = getAssets().open("men/" + Integer.toString(imageNumber) + ".jpg");
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			mImage.setImageDrawable(d);
		} catch (IOException ex) {

		}
	}

	/**
	 * Counts the click before dispatching it. On every seventh click an already loaded
	 * interstitial is shown, and on every fifteenth a loaded rewarded video is shown. Example:
	 * click 105 is a multiple of both, so both ads can appear for the same press.
	 */
	@Override
	public void onClick(View v) {
		buttonClick++;
		if(buttonClick%7 == 0) 
		{
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
			// The next interstitial is requested whether or not one was just shown, so a load that
			// failed or has not finished is tried again at the next multiple of seven.
			interstitial.loadAd(adRequest);
		}
		if(buttonClick%15 == 0) {
			if (this.mRewardedVideoAd.isLoaded()) {
				this.mRewardedVideoAd.show();
			}
		}
		switch (v.getId()) {

		case R.id.btnRight:
			ShowNextImage();
			break;

			case R.id.btnLeft:
				ShowPreviousImage();
				break;

			case R.id.btnDownload:
				saveImageFile();
				break;

			case R.id.btnMoreGames:
				this.openApp(getResources().getString(R.string.more_games_account_link));
				break;

			// The copied file goes to SetBackground, which reads the asset again itself, so the
			// wallpaper is set even when the copy returns null.
			case R.id.btnScreen: {

				File fileName = createFileFromInputStream();
				this.SetBackground(fileName);
			}
		}

	}
	/**
	 * Opens the given location with an ACTION_VIEW intent; when no installed app can handle it, a
	 * toast reports the failure instead.
	 */
	public void openApp(String location) {

		Uri uri = Uri.parse(location);
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_LONG)
			.show();
		}
	}

	
	/**
	 * Wraps from the first image to the last. Example with totalImages 167: from 1 the index drops
	 * to 0, fails the check, and becomes 167.
	 */
	private void ShowPreviousImage() {
		currentImage--;
		if (currentImage < 1)
			currentImage = totalImages;

		loadDataFromAsset(currentImage);
	}

	/**
	 * Wraps from the last image back to the first. Example with totalImages 167: from 167 the
	 * index rises to 168, which is above the bound, so men/1.jpg is loaded.
	 */
	private void ShowNextImage() {
		currentImage++;
		if (currentImage > totalImages)
			currentImage = 1;

		loadDataFromAsset(currentImage);
	}

	public void SetBackground(File fileName) {
		SetWallpaperCropped();
	 }

	/**
	 * Decodes the current asset to a full-size bitmap and sets it as the system wallpaper. If the
	 * asset fails to open, the exception is only printed and decodeStream receives a null stream.
	 */
	void SetWallpaperCropped() {
		InputStream is = null;
		try {
			is = this.getAssets().open("men/" + Integer.toString(currentImage) + ".jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bmp = BitmapFactory.decodeStream(is);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height =  metrics.heightPixels;
		int width = metrics.widthPixels;
		WallpaperManager wPaper = WallpaperManager.getInstance(this);
		try {
			if (is != null) is.close();
			// No scaling or cropping happens in this method; the screen's pixel size reaches the
			// manager only as suggested dimensions before the whole bitmap is set.
			wPaper.suggestDesiredDimensions(width, height);
			wPaper.setBitmap(bmp);
			Toast.makeText(this, "Wallpaper Set Successfully",Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Opens a system chooser for any image type; the chosen result comes back to the activity
	 * under request code PICK_IMAGE.
	 */
	void SelectImageFromGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"),PICK_IMAGE);

	}
	// Copies the current asset image into the app folder on external storage
	private File createFileFromInputStream() {
		InputStream inputStream = null;
		try {
			inputStream = this.getAssets().open("men/" + Integer.toString(currentImage) + ".jpg");

			// The target folder, named after the app_name string, sits at the root of external
			// storage; the result of mkdirs is not checked, so a failure shows up when the output
			// stream is opened.
			File sdcard = Environment.getExternalStorageDirectory();
			File file = new File (sdcard, this.getResources().getString(R.string.app_name));
			file.mkdirs();

			// The name starts with a lower-case d, while getFilename uses DownloadedFile, so the
			// two actions write separate files for the same image, for example
			// downloadedFile12.jpg and DownloadedFile12.jpg.
			String downloadedFileName = "downloadedFile"+currentImage+".jpg";
			File outputFile = new File(file,downloadedFileName);

			OutputStream output = new FileOutputStream(outputFile);
			// Copies the raw asset bytes in 1024-byte chunks; read returns -1 at the end of the
			// stream, which ends the loop.
			byte[] buffer = new byte[1024];
			int size = 0;
			while ((size = inputStream.read(buffer)) > 0)
			{
				output.write(buffer, 0, size);
			}
			output.close();
			inputStream.close();
			// Asks the media scanner to index the new file so gallery apps can list it; the
			// callback only logs the scanned path and its content URI.
			MediaScannerConnection.scanFile(TopMainActivity.this, new String[] { outputFile.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
				public void onScanCompleted(String path, Uri uri) {
					Log.i("ExternalStorage", "Scanned " + path + ":");
					Log.i("ExternalStorage", "-> uri=" + uri);
				}
			});
			return outputFile;
		} catch (IOException e) {
			// Any I/O failure in the copy returns null instead of a file.
			return null;
		}
	}
	
	
	/**
	 * Decodes the asset and encodes it again instead of copying its bytes, so the saved file is a
	 * new encoding rather than a byte-for-byte copy of the asset.
	 */
	private void saveImageFile() {
		Bitmap bitmap = null;
		FileOutputStream fos;
		InputStream is = null;
		try {
			is = this.getAssets().open("men/" + Integer.toString(currentImage) + ".jpg");

			bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
			String filename = getFilename();

			 fos = new FileOutputStream(filename);
		    // The image is written as JPEG at quality 100, matching the file's .jpg name.
		    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
			is.close();
			Toast.makeText(this, "Image Downloaded",Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds <external storage>/<app name>/DownloadedFile<currentImage>.jpg and creates the folder
	 * first; saving the same image again overwrites the earlier file.
	 */
	private String getFilename() {
		File file = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(R.string.app_name));
		if (!file.exists()) {
			file.mkdirs();
		}

		return file.getAbsolutePath() + "/" + "DownloadedFile"+currentImage+".jpg";

	}

	@Override  
	public void onResume() {  
		super.onResume();  

		// Resume the AdView.  
		if(ad!=null) {
			ad.resume(); 
		}
	}  
	/**
	 * The banner follows the activity lifecycle: it is resumed after super.onResume, paused before
	 * super.onPause, and destroyed before super.onDestroy.
	 */
	@Override  
	public void onPause() {  
		// Pause the AdView.  
		if(ad!=null) {
			ad.pause();  
		}

		super.onPause();  
	}  
	@Override  
	public void onDestroy() {  
		// Destroy the AdView.  
		if(ad!=null)  {
			ad.destroy(); 
		}

		super.onDestroy();  
	}  
	/**
	 * Back does not return through the task stack; it starts TopActivityStart and finishes this
	 * activity, so the current image position is lost.
	 */
	@Override 
	public void onBackPressed(){
		Intent mainIntent = new Intent(this, TopActivityStart.class);  
		startActivity(mainIntent);  
		finish();  
	}

	private void sendEmailToParse() {

	}
	/**
	 * Downloads the given URLs over HTTP GET on a background thread and shows the decoded bitmap
	 * in mImage, with an indeterminate progress dialog visible from onPreExecute until
	 * onPostExecute.
	 */
	private class GetXMLTask extends AsyncTask<String, Void, Bitmap> {
		
		Context context;
		private ProgressDialog progressDialog;
		 GetXMLTask(Context context)
         {
            this.context=context;
         }

			@Override 

		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("image loading");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

			@Override
		protected Bitmap doInBackground(String... urls) {
			Bitmap map = null;
			// Each URL overwrites the previous result, so only the last download's bitmap is
			// returned.
			for (String url : urls) {
				map = downloadImage(url);
			}
			return map;
		}

		private Bitmap downloadImage(String url) {
			BitmapFactory.Options bmpFactory = new BitmapFactory.Options();
			// A sample size of 1 decodes the image at full resolution.
			bmpFactory.inSampleSize=1; 

			Bitmap bitmap = null;
			try {
				InputStream stream = getHttpConnection(url);
				bitmap = BitmapFactory.decodeStream(stream, null, bmpFactory);
				stream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return bitmap;
		}


			/**
			 * Returns the response body stream only for HTTP 200; any other status, or an
			 * exception while connecting, leaves the result null.
			 */
			private InputStream getHttpConnection(String urlString)
			throws IOException {

				InputStream stream = null;
				URL url = new URL(urlString);
				URLConnection connection = url.openConnection();

				try {
					HttpURLConnection httpConnection = (HttpURLConnection) connection;
					httpConnection.setRequestMethod("GET");
					httpConnection.connect();

					if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						stream = httpConnection.getInputStream();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return stream;
			}

			@Override
		protected void onPostExecute(Bitmap bitmap) {
				// Runs on the main thread after the download; a null bitmap from a failed download
				// clears the image view.
				mImage.setImageBitmap(bitmap);
				progressDialog.hide();
			}
	}
}
