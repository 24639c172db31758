/*
 * Empty FileProvider subclass; every behavior comes from androidx FileProvider.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider{

}
