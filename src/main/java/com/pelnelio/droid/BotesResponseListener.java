/*
 * Renders the bote line on an Estadisticas screen once the XML body arrives. The owner's
 * buildBoteText turns the XML into text for the selected game. Non-empty text gets a large
 * blinking banner, while empty text, or text saying there is no bote, gets the smaller informativo
 * string. Volley calls listeners on the main thread by default, so views are touched directly.
 */
package com.pelnelio.droid;

import android.graphics.Typeface;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.callbacks.LotteryUtils;

import com.android.volley.Response;

public final class BotesResponseListener implements Response.Listener<String> {

    private final Estadisticas owner;

    public BotesResponseListener(Estadisticas owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {

        String xmlContent = (String) response;
        Log.d("Response", xmlContent);
        Typeface font =
                Typeface.createFromAsset(owner.getAssets(), owner.getString(R.string.fuente));

        TextView informacion = owner.findViewById(R.id.texto_adicional);

        informacion.setTextColor(owner.getResources().getColor(
                LotteryUtils.getGameColor(LotteryUtils.gameIds[3])));
        informacion.setTypeface(font, Typeface.BOLD);
        String buildedBoteText = owner.buildBoteText((int)owner.selectedGame, xmlContent);
        // Any letter case of NO HAY BOTE blanks the text, which sends it to the else branch.
        buildedBoteText = buildedBoteText.toUpperCase().contains("NO HAY BOTE") ? "" : buildedBoteText;
        if (buildedBoteText.trim().length() > 0) {
            // Fades from transparent to opaque over one second and back again, forever, until
            // another animation or clearAnimation stops it.
            Animation animacion = new AlphaAnimation(0.0f, 1.0f); // blink effect
            animacion.setDuration(1000);
            animacion.setStartOffset(20);
            animacion.setRepeatMode(Animation.REVERSE);
            animacion.setRepeatCount(Animation.INFINITE);
            informacion.startAnimation(animacion);
            informacion.setTypeface(font, Typeface.BOLD);
            informacion.setBackgroundResource(R.drawable.tit_fondo);
            informacion.setTextSize(18);
            informacion.setText(buildedBoteText);
            // Every game but 38 keeps the text just set; game 38 goes on to replace it with the
            // fixed monthly line.
            if(owner.selectedGame != 38) {
                return;
            }
            buildedBoteText = "BOTE: 20.000 \u20ac al mes durante 30 A\u00f1os";
        } else {
            Animation itemAnimation = new AlphaAnimation(0.0f, 1.0f); // blink effect
            itemAnimation.setDuration(1000);
            itemAnimation.setStartOffset(20);
            itemAnimation.setRepeatMode(Animation.REVERSE);
            itemAnimation.setRepeatCount(Animation.INFINITE);
            informacion.startAnimation(itemAnimation);
            informacion.setTypeface(font, Typeface.BOLD);
            informacion.setBackgroundResource(R.drawable.tit_fondo);
            informacion.setTextSize(14);
            buildedBoteText = owner.getString(R.string.informativo);

        }
        informacion.setText(buildedBoteText);

    }
}
