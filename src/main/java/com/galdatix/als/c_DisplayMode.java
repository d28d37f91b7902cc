package com.galdatix.als;

/**
 * mojo.app DisplayMode: the list of display modes that bbInit resets; nothing fills it on Android.
 */
class c_DisplayMode extends Object{
}
