/*
 * Launcher activity with no code of its own; LoaderActivity supplies all behaviour.
 */
package com.valvizo.pvzq;

import com.ideaworks3d.marmalade.LoaderActivity;

public class Main extends LoaderActivity{}
