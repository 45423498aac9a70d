/*
 * Empty subclass that inherits all behavior from BaseMainApplications.
 */
package dev.normerex.baselib.livewallpaper;

import dev.normerex.baselib.application.BaseMainApplications;

public class MainBaseActivity extends BaseMainApplications {

}
