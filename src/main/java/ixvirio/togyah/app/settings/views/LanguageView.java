/*
 * Callbacks the language presenter uses to render the list and current selection, confirm a
 * server-accepted change, and toggle loading or an error.
 */
package ixvirio.togyah.app.settings.views;

import java.util.List;

import ixvirio.togyah.app.settings.presenters.LanguagePresenter;

import drarorex.library.base.BaseView;

public interface LanguageView extends BaseView<LanguagePresenter> {
    
        void showLanguages(List<String> languages);
    
        void showCurrentLanguage(String language);
    
        void showLanguageChanged(String language);
    
        void showLoading();
    
        void hideLoading();
    
        void showError();
    }
