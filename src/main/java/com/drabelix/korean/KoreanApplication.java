package com.drabelix.korean;

import android.app.Application;

import com.drabelix.korean.di.AppComponent;
import com.drabelix.korean.di.AppComponentImpl;
import com.drabelix.korean.di.RetrofitComponentImpl;
import com.drabelix.korean.di.RetrofitProvider;
import com.drabelix.korean.di2.AppModule;
import com.drabelix.korean.di2.RetrofitModule;

/**
 * Builds the one AppComponent that activities, fragments and adapters inject from, and the
 * RetrofitProvider for the voice download, whose server is the voice_server_url setting.
 */
public class KoreanApplication extends Application {

    private AppComponent appComponent;
    private RetrofitProvider retrofitComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
        retrofitComponent = RetrofitComponentImpl.builder()
                .retrofitModule(new RetrofitModule(getString(R.string.voice_server_url)))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public RetrofitProvider getRetrofitComponent() {
        return retrofitComponent;
    }
}
