// Stands in for glidepicker's GlideIniter (com.hss01248.glidepicker): the image loader handed to PhotoPickUtils.init.
package com.hss01248.glidepicker;

public class GlideIniter {
}
