/*
 * Click callback that sets the view model's category to this model's targetCategory.
 */
package com.seldevan.app

internal class CategorySelectAction(
    private val viewModel: MainViewModel,
    private val catData: DiscoveryCategoryModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateCategory(catData.targetCategory)
    }
}
