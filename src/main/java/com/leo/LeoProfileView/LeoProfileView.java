/*
 * Builds a circular profile picture with a smaller circular icon over it inside a chosen
 * horizontal arrangement, and forwards clicks and long clicks on either image to four block
 * events. Every property setter stores its value and then calls Update, which reapplies sizes,
 * icon gravity and border and reloads both images through Picasso. CreateProfileView puts the two
 * image views into a new frame and must run for them to appear; setters called earlier still
 * configure the views, which keep those settings when attached. Images load from a URL, and an
 * asset serves only as the placeholder shown while loading.
 */
package com.leo.LeoProfileView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ReplForm;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;

@DesignerComponent(version = 3,
    description = "LeoProfileView extension Help You to make circle ImageView with icon at corners. <br> <a href='https://contact.example/' target='_blank'>Contact Us</a>",
	category = ComponentCategory.EXTENSION,
	nonVisible = true,
	iconName = "http://icons.example/Images/developer_icon.png")
@SimpleObject(external= true)
@UsesLibraries(libraries = "picasso.jar")

public class LeoProfileView extends AndroidNonvisibleComponent {
    /**
     * Sizes are raw pixel values used directly as layout params; pos picks one of eight icon
     * placements, 4 meaning bottom right.
     */
    private int imageWidth = 250 ;
    private int imageHeight = 250;
    private int iconWidth = 100 ;
    private int iconHeight = 100;
    private int pos =4;
    private int bordercolor =Color.BLACK;
    private int borderWidth =2;
    private String iconPath="";
    private String imagePath="";
    /**
     * These defaults are not empty, so the first Update already starts a Picasso load of them; an
     * empty URL stops loading for that image.
     */
    private String URLiconPath="http://google.com";
    private String URLimagePath="http://google.com";

    /**
     * isKodular is read only when isRepl is true.
     */
    private boolean isRepl=false;
    /**
     * Decides only whether CreateProfileView adds the icon to the frame; the icon is still sized
     * and loaded either way, and changing IconVisible later shows only after CreateProfileView
     * runs again.
     */
    private boolean isIcon= true;
    /**
     * With isRepl it picks which storage folder holds placeholder assets.
     */
    private boolean isKodular= false;
    private ComponentContainer container;
    private CircleImageView MainImage;
    private CircleImageView icon;
    private ImageView Gimage;
    private ImageView imageView;
    private Context context;

    public LeoProfileView(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();

        MainImage = new CircleImageView(context);

        icon = new CircleImageView(context);

        // A ReplForm means the live-testing companion, where assets are read as files on device
        // storage rather than from the packaged app.
        if (container.$form() instanceof ReplForm ) {
            isRepl=true;
        }

        isKodular = context.getPackageName().equalsIgnoreCase("io.makeroid.companion");
    }

    @SimpleFunction
    public void CreateProfileView(HorizontalArrangement arrangement){

    ViewGroup layout_view  = (ViewGroup) arrangement.getView();
    // Existing children of the arrangement are dropped, so calling this again replaces the
    // previous profile view; the images leave that view's frame too.
    layout_view.removeAllViews();
    if (MainImage.getParent() != null) ((ViewGroup) MainImage.getParent()).removeAllViews();

    // MainImage is added before the icon so the icon draws on top of it in the frame.
    FrameLayout fm = new FrameLayout(context);
        layout_view.addView(fm);
        fm.addView(MainImage);
        if(isIcon){
            fm.addView(icon);
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnIconClick();
            }
        });

        icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                OnIconLongClick();
                // Returning true consumes the long press, so a click event does not also fire for
                // the same touch.
                return true;
            }
        });
        MainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnImageClick();
            }
        });
        MainImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                OnImageLongClick();
                return true;
            }
        });


    // Run after attaching so the new frame gets the current sizes, placement and images.
    Update();

    }

private void Update(){


    ////Image
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);

    // The main image stays centred in the frame, while the icon's gravity depends on pos.
    params.gravity = Gravity.CENTER;

    MainImage.setLayoutParams(params);

    ///icon
    FrameLayout.LayoutParams params_icon = new FrameLayout.LayoutParams(iconWidth, iconHeight);

    // Positions 1 to 4 are corners; 5 to 8 centre the icon on one axis and push it to the named
    // edge, so 6 gives top centre. Any other value keeps the params' default gravity.
    if(pos==1){
        params_icon.gravity = Gravity.TOP | Gravity.LEFT;
    }else if(pos==2){
        params_icon.gravity = Gravity.TOP | Gravity.RIGHT;
    }else if(pos==3){
        params_icon.gravity = Gravity.BOTTOM | Gravity.LEFT;
    }else if(pos==4){
        params_icon.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    }else if(pos==5){
        params_icon.gravity = Gravity.CENTER | Gravity.LEFT;
    }else if(pos==6){
        params_icon.gravity = Gravity.CENTER | Gravity.TOP;
    }else if(pos==7){
        params_icon.gravity = Gravity.CENTER | Gravity.RIGHT;
    }else if(pos==8){
        params_icon.gravity = Gravity.CENTER | Gravity.BOTTOM;
    }

    icon.setLayoutParams(params_icon);

    // image load
    CreateImage(URLimagePath,imagePath,MainImage);
    // Each Update reloads both images, so any setter, even a border change, restarts both loads.
    CreateImage(URLiconPath,iconPath,icon);

    MainImage.setBorderWidth(borderWidth);
    MainImage.setBorderColor(bordercolor);

}


    @SimpleProperty
    public void MainImageFromURL(String url){
        // Taken as given; an empty string makes CreateImage skip that image and leave whatever it
        // already shows.
        URLimagePath =url;
        Update();
    }
    @SimpleProperty
    public void IconImageFromURL(String url){
        URLiconPath=url;
        Update();
    }

    @DesignerProperty(defaultValue = "4", editorType = "integer")
    @SimpleProperty
    public void IconPosition (int value){
        // No range check here; values outside 1 to 8 are left to Update's fallback.
        pos =value;
        Update();
    }

    @DesignerProperty(defaultValue = "True", editorType = "boolean")
    @SimpleProperty
    public void IconVisible (boolean value){
        isIcon =value;
        Update();
    }

    @DesignerProperty(defaultValue = "100", editorType = "non_negative_integer")
    @SimpleProperty
    public void IconWidth  (int value){
        iconWidth=value;
        Update();
    }

    @DesignerProperty(defaultValue = "100", editorType = "non_negative_integer")
    @SimpleProperty
    public void IconHeight (int value){
        iconHeight=value;
        Update();
    }

    @DesignerProperty(defaultValue = "250", editorType = "non_negative_integer")
    @SimpleProperty
    public void ImageWidth (int value){
        imageWidth=value;
        Update();
    }

    @DesignerProperty(defaultValue = "250", editorType = "non_negative_integer")
    @SimpleProperty
    public void ImageHeight (int value){
        imageHeight=value;
         Update();
    }

    @DesignerProperty(defaultValue = "", editorType = "asset")
    @SimpleProperty
    public void IconImage (String file){
        // Used only as a placeholder, so without a URL for the icon this asset is never shown.
        iconPath =file;
        Update();
    }

    @DesignerProperty(defaultValue = "", editorType = "asset")
    @SimpleProperty
    public void MainImage (String file){
        imagePath=file;
        Update();
    }


    @SimpleEvent
    public void OnIconClick(){
        // The name passed must match the event method so the blocks handler receives it.
        EventDispatcher.dispatchEvent(this,"OnIconClick");
    }

    @SimpleEvent
    public void OnIconLongClick(){
        EventDispatcher.dispatchEvent(this,"OnIconLongClick");

    }

    @SimpleEvent
    public void OnImageClick(){
        EventDispatcher.dispatchEvent(this,"OnImageClick");

    }

    @SimpleEvent
    public void OnImageLongClick(){
        EventDispatcher.dispatchEvent(this,"OnImageLongClick");
    }


//////////image load

    void CreateImage(String url,String placeHolder,ImageView img){
        // With a URL and a named placeholder, the drawable comes from a device folder in the
        // companion or from packaged assets in a built app; with no placeholder the URL loads
        // alone.
        if(!url.isEmpty()){

            if(!placeHolder.isEmpty()){
                // In the companion the asset is read by file path, and the folder depends on
                // isKodular.
                if(isRepl){
                  if(isKodular)
                  {
                      String pathName = "/mnt/sdcard/Makeroid/assets/" + placeHolder;
                      Drawable d = Drawable.createFromPath(pathName);
                      Picasso.with(context).load(url).placeholder(d).into(img);
                  } else
                  { /// AI2
                      String pathName = "/mnt/sdcard/AppInventor/assets/" + placeHolder;
                      Drawable d = Drawable.createFromPath(pathName);
                      Picasso.with(context).load(url).placeholder(d).into(img);
                  }
                } else {
                    // If the asset cannot be opened, the image loads without a placeholder.
                    try{
                        // for compiled apk
                        InputStream stream = context.getAssets().open(placeHolder);
                        Drawable d = Drawable.createFromStream(stream, null);
                        // The drawable is already decoded, so the stream can be closed before
                        // Picasso starts.
                        stream.close();

                        Picasso.with(context).load(url).placeholder(d).into(img);
                    }catch (Exception e ){
                        Picasso.with(context).load(url).into(img);
                    }
                }
            }else {
                Picasso.with(context).load(url).into(img);
            }

        }
    }

    @DesignerProperty(defaultValue = "&HFF000000", editorType = "color")
    @SimpleProperty
    public void BorderColor (int color){
        bordercolor =color;
        Update();
    }

    @DesignerProperty(defaultValue = "2", editorType = "integer")
    @SimpleProperty
    public void Border (int width){
        // Only the main image gets a border; the icon's border is never set.
        borderWidth =width;
        Update();
    }
}
