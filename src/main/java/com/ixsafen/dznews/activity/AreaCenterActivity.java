/*
 * Adds no behaviour of its own beyond what BaseActivity provides.
 */
package com.ixsafen.dznews.activity;

public class AreaCenterActivity extends BaseActivity {
}
