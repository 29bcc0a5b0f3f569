package com.ixvafen.duodadasj.ui.view;

/**
 * A screen showing a paged list: first load, pull-to-refresh, load-more and failure.
 */
public interface ReView {

    void success(String body);

    void refresh(String body);

    void loadMore(String body);

    void failed(String message);
}
