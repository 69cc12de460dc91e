package com.pelnelio.droid;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a full-screen, focusable popup holding a title and the given text; touching anywhere on it
 * closes it.
 */
public class PopUpClass {

    //PopupWindow display method
    public void showPopupWindow(final View view, String texto) {

        //Create a View object yourself through inflater
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_layout, null);

        //Specify the length and width through constants
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        //Make Inactive Items Outside Of PopupWindow
        boolean focusable = true;

        //Create a window with our parameters
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        //Set the location of the window on the screen
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView titulo_popup = (TextView) popupView.findViewById(R.id.titulo_popup);
        titulo_popup.setText(R.string.texto_titulo_popup);
        //Initialize the elements of our window, install the handler

        TextView test = (TextView) popupView.findViewById(R.id.texto_popup);
        test.setText(texto);

        Button buttonEdit = (Button) popupView.findViewById(R.id.boton_popup);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only shows a toast and leaves the popup open.
                Toast.makeText(view.getContext(), "Wow, popup action button", Toast.LENGTH_SHORT).show();
            }
        });

        //Handler for touches on the popup view

        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Close the window when clicked
                popupWindow.dismiss();
                // Returning true consumes the touch after dismissing the window.
                return true;
            }
        });

    }
}
