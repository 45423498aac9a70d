package com.telvivo.funny.creative.main;

import dev.normerex.libs.MyActionBarActivity;

/**
 * Base of the gallery screen: the library's activity with its ads and helpers.
 */
public class CacheActivity extends MyActionBarActivity {
}
