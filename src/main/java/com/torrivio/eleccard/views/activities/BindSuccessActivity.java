/*
 * Confirmation screen shown after a card binding succeeds, whose single button goes back to
 * MainActivity. It sets its layout and header, then wires the button to start MainActivity and
 * finish itself. The store and actions it creates for BaseActivity handle no events here, since no
 * subscriber method is declared.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.EmptyStore;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * Shown after the social card was bound. Its button returns to the main screen.
 */
public class BindSuccessActivity extends BaseActivity<MainActionsCreator, EmptyStore> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button lookup below needs this layout to be set first, or findViewById returns null.
        setContentView(R.layout.activity_bind_success);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("绑定成功");

        findViewById(R.id.btn_bind_success_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP drops the screens above an existing MainActivity.
                Intent intent = new Intent(BindSuccessActivity.this, MainActivity.class);
                // SINGLE_TOP makes an existing MainActivity at the top receive the intent rather
                // than being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing also removes this screen when no MainActivity was below it to clear.
                finish();
            }
        });
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        // An EmptyStore on the given dispatcher; this screen subscribes to no store changes.
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        // Supplies the actions creator that BaseActivity types as MainActionsCreator.
        return new MainActionsCreator(dispatcher);
    }
}
