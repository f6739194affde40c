/*
 * Keeps a set of ripple settings in fields that blocks read and write through paired Get and Set
 * properties, and applies them only when Create is called. Create wraps a chosen component's view
 * in a ripple layout built from the current values. The values are primitives passed at that
 * moment, so a later change affects only later Create calls, not views already wrapped; set the
 * properties first, then call Create.
 */
package com.dorrodor.rippleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * Extension component for the Ripple and Glow Effect.
 */

public class RippleView extends AndroidNonvisibleComponent {

	// Ripple Effect Attributes
    private int RippleColor = Color.BLACK;
    /**
     * Defaults used by Create until a setter replaces them; no setter checks its input, so any
     * value, including a negative one, reaches the ripple builder as given.
     */
    private int RippleBg = Color.RED;
    private boolean DelayClick = true;
    private boolean RippleOverlay = true;
    private boolean RippleHover = true;
    private boolean RipplePersistent = true;
    private float RippleAlpha = 0.1f;
    private int RippleDuration = 350;
    /**
     * Passed to the builder as a dp size, while RippleRadius feeds the rounded-corner setting
     * rather than any diameter.
     */
    private int RippleDiameter = 10;
    private int RippleRadius = 10;
    private int FadeDuration = 75;

    private Context context;
    private Activity activity;
    private MaterialRippleLayout rippleLayout;

	/**
     * Create RippleView extension.
     * @param container
     */
    public RippleView(ComponentContainer container) {
        super(container.$form());

        // The container's context is kept so views can be built for the same screen.
        context = container.$context();
        activity = container.$context();
        rippleLayout = new MaterialRippleLayout(context);
    }

    /**
     * Setters only store the value; nothing already on screen changes until the next Create.
     */
    @SimpleProperty()
    public void SetRippleColor(int color){
        RippleColor = color;
    }

    @SimpleProperty()
    public int GetRippleColor(){
        return RippleColor;
    }

    @SimpleProperty()
    public void SetRippleBackground(int color){
        RippleBg = color;
    }

    @SimpleProperty()
    public int GetRippleBackground(){
        return RippleBg;
    }

    @SimpleProperty()
    public void SetRippleAlpha(float alpha){
        RippleAlpha = alpha;
    }

    @SimpleProperty()
    public float GetRippleAlpha(){
        return RippleAlpha;
    }

    @SimpleProperty()
    public void SetDelayClick(boolean delayClick){
        DelayClick = delayClick;
    }

    @SimpleProperty()
    public boolean GetDelayClick(){
        return DelayClick;
    }

    @SimpleProperty()
    public void SetRippleOverlay(boolean rippleOverlay){
        RippleOverlay = rippleOverlay;
    }

    @SimpleProperty()
    public boolean GetRippleOverlay(){
        return RippleOverlay;
    }

    @SimpleProperty()
    public void SetRippleHover(boolean rippleHover){
        RippleHover = rippleHover;
    }

    @SimpleProperty()
    public boolean GetRippleHover(){
        return RippleHover;
    }

    @SimpleProperty()
    public void SetRipplePersistent (boolean ripplePersistent){
        RipplePersistent = ripplePersistent;
    }

    @SimpleProperty()
    public boolean GetRipplePersistent(){
        return RipplePersistent;
    }

    @SimpleProperty()
    public void SetRippleDuration(int rippleDuration){
        RippleDuration = rippleDuration;
    }

    @SimpleProperty()
    public int GetRippleDuration(){
        return RippleDuration;
    }

    @SimpleProperty()
    public void SetRippleDiameter(int rippleDiameter){
        RippleDiameter = rippleDiameter;
    }

    @SimpleProperty()
    public int GetRippleDiameter(){
        return RippleDiameter;
    }

    @SimpleProperty()
    public void SetRippleRadius(int rippleRadius){
        RippleRadius = rippleRadius;
    }

    @SimpleProperty()
    public int GetRippleRadius(){
        return RippleRadius;
    }

    @SimpleProperty()
    public void SetFadeDuration(int fadeDuration){
        FadeDuration = fadeDuration;
    }

    @SimpleProperty()
    public int GetFadeDuration(){
        return FadeDuration;
    }

    @SimpleFunction
    public void Create(final AndroidViewComponent component) {
        // Works on any visible component through its Android view; only that view is handed on, so
        // the component's own properties are left as they are.
        View componentView = component.getView();
        // Every stored setting goes into one builder chain, and create() at the end builds the
        // ripple layout around the view with those values.
        MaterialRippleLayout.on(componentView)
                .rippleColor(RippleColor)
                .rippleBackground(RippleBg)
                .rippleAlpha(RippleAlpha)
                .rippleDelayClick(DelayClick)
                .rippleDuration(RippleDuration)
                .rippleOverlay(RippleOverlay)
                .rippleDiameterDp(RippleDiameter)
                .rippleHover(RippleHover)
                .rippleRoundedCorners(RippleRadius)
                .rippleFadeDuration(FadeDuration)
                .ripplePersistent(RipplePersistent)
                .create();
    }
}
