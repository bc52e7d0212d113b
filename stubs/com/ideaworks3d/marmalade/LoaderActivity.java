package com.ideaworks3d.marmalade;

import android.app.Activity;

/**
 * Stand-in for the game engine's loader activity, which is not rebuilt here: a plain Activity, so
 * that Main can start. The engine itself, which loads and runs the game, is not part of it.
 */
public class LoaderActivity extends Activity {
}
