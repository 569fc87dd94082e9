/*
 * One-method callback; holders invoke OnLoadMore when more items should load.
 */
package com.dorrinex.dorrinex.others;

public interface OnLoadMoreListener {
    void OnLoadMore();
}
