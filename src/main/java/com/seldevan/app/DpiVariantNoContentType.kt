package com.seldevan.app

// Default content type for variant items: none.
internal object DpiVariantNoContentType : (DpiVariant) -> Nothing? {
    /**
     * Returns null for every variant, so all share one content type.
     */
    override fun invoke(item: DpiVariant): Nothing? = null
}
