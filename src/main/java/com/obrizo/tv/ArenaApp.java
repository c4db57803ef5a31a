package com.obrizo.tv;

import android.app.Application;

public class ArenaApp extends Application {
}
