package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Inicio extends Activity {

    /**
     * coeftemporal holds the text typed in whichever bound dialog is open, and both dialogs reuse
     * it. cadena is inserted as the series expression and starts empty.
     */
    public String coeftemporal,cadena="";
    WebView vvv;
    /**
     * These are the series bounds. Both start at 0, so the first sum covers only f(0).
     */
    int zini,zfin;
    double resultadoserie;
    /**
     * cuarentayocho sets the h1 font size in pixels. idioma selects the row of lidioma, and each
     * column index picks one string.
     */
    int cuarentayocho = 55,idioma=1;
    String[][] lidioma;

    // Dialog for entering the first term of the series
    void anadirnini(final Button target) {
        // The buffer starts with the current start bound, so the user edits the existing value
        // instead of starting from an empty field.
        coeftemporal = Integer.toString(zini);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.activity_dialogop, null);
        alertDialogBuilder.setView(dialogView);
        final TextView title1 = (TextView) dialogView.findViewById(R.id.ptitu1);
        // This uses column 90 of the current language row for the title. The end dialog uses
        // column 91.
        title1.setText(lidioma[idioma][90]);
        final TextView title2 = (TextView) dialogView.findViewById(R.id.ptitu2);
        title2.setVisibility(View.INVISIBLE);
        final TextView title3 = (TextView) dialogView.findViewById(R.id.ptitu3);
        // The trailing underscore is only a cursor mark shown next to the digits. It is never
        // added to coeftemporal.
        title3.setText(coeftemporal + "_");
        Button b0 = (Button) dialogView.findViewById(R.id.pb0);
        Button b1 = (Button) dialogView.findViewById(R.id.pb1);
        Button b2 = (Button) dialogView.findViewById(R.id.pb2);
        Button b3 = (Button) dialogView.findViewById(R.id.pb3);
        Button b4 = (Button) dialogView.findViewById(R.id.pb4);
        Button b5 = (Button) dialogView.findViewById(R.id.pb5);
        Button b6 = (Button) dialogView.findViewById(R.id.pb6);
        Button b7 = (Button) dialogView.findViewById(R.id.pb7);
        Button b8 = (Button) dialogView.findViewById(R.id.pb8);
        Button b9 = (Button) dialogView.findViewById(R.id.pb9);
        Button bE = (Button) dialogView.findViewById(R.id.pbE);
        // Exponent, point, comma, precision and the extra button are hidden, so only digits, minus
        // and delete can change the buffer.
        bE.setVisibility(View.INVISIBLE);
        Button bp = (Button) dialogView.findViewById(R.id.pbpunto);
        bp.setVisibility(View.INVISIBLE);
        Button bn = (Button) dialogView.findViewById(R.id.pbmenos);
        Button bnorm = (Button) dialogView.findViewById(R.id.pbnor);
        Button bd = (Button) dialogView.findViewById(R.id.pb_del);
        Button binst = (Button) dialogView.findViewById(R.id.pinst);
        binst.setVisibility(View.INVISIBLE);
        Button bcoma = (Button) dialogView.findViewById(R.id.pcoma);
        bcoma.setVisibility(View.INVISIBLE);
        final Button bigual = (Button) dialogView.findViewById(R.id.pbigual);
        Button bprecis = (Button) dialogView.findViewById(R.id.pprecision);
        bprecis.setVisibility(View.INVISIBLE);

        title3.setTextSize(25);
        title3.setPadding(0, 20, 0, 20);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        binst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { publicidad4("ctes"); alertDialog.dismiss(); } });
        bnorm.setOnClickListener(new View.OnClickListener() {
            // This shows a message and closes the dialog. The bound is not changed.
            public void onClick(View v) {Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show(); alertDialog.dismiss();}});
        bigual.setOnClickListener(new View.OnClickListener() {
            // The typed text becomes the new start bound. The sum is then recalculated with the
            // end bound unchanged, so the page always matches both bounds.
            public void onClick(View v) {  zini=(int) cuantoes(coeftemporal);
                target.setText(Integer.toString(zini));
                calcularserie(zini,zfin);
                alertDialog.dismiss();}});
        bE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { if (!coeftemporal.contains("E")) {
                coeftemporal += "E"; title3.setText(coeftemporal + "_"); } } });
        bn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "-"; title3.setText(coeftemporal + "_"); }  });
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "0"; title3.setText(coeftemporal + "_"); }  });
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "1"; title3.setText(coeftemporal + "_"); }  });
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "2"; title3.setText(coeftemporal + "_"); }  });
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "3"; title3.setText(coeftemporal + "_"); }  });
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "4"; title3.setText(coeftemporal + "_"); }  });
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "5"; title3.setText(coeftemporal + "_"); }  });
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "6"; title3.setText(coeftemporal + "_"); }  });
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "7"; title3.setText(coeftemporal + "_"); }  });
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "8"; title3.setText(coeftemporal + "_"); }  });
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "9"; title3.setText(coeftemporal + "_"); }  });
        bd.setOnClickListener(new View.OnClickListener() {
            // Delete does nothing on an empty buffer, so substring never gets a negative end.
            public void onClick(View v) { if (coeftemporal.length() > 0) {
                coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                title3.setText(coeftemporal + "_");
            } } });

        alertDialog.show();

    }

    // Dialog for entering the last term of the series
    void anadirnfin(final Button target) {
        // The buffer starts with the current end bound, so the user edits the existing value.
        coeftemporal = Integer.toString(zfin);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.activity_dialogop, null);
        alertDialogBuilder.setView(dialogView);
        final TextView title1 = (TextView) dialogView.findViewById(R.id.ptitu1);
        title1.setText(lidioma[idioma][91]);
        final TextView title2 = (TextView) dialogView.findViewById(R.id.ptitu2);
        title2.setVisibility(View.INVISIBLE);
        final TextView title3 = (TextView) dialogView.findViewById(R.id.ptitu3);
        title3.setText(coeftemporal + "_");
        Button b0 = (Button) dialogView.findViewById(R.id.pb0);
        Button b1 = (Button) dialogView.findViewById(R.id.pb1);
        Button b2 = (Button) dialogView.findViewById(R.id.pb2);
        Button b3 = (Button) dialogView.findViewById(R.id.pb3);
        Button b4 = (Button) dialogView.findViewById(R.id.pb4);
        Button b5 = (Button) dialogView.findViewById(R.id.pb5);
        Button b6 = (Button) dialogView.findViewById(R.id.pb6);
        Button b7 = (Button) dialogView.findViewById(R.id.pb7);
        Button b8 = (Button) dialogView.findViewById(R.id.pb8);
        Button b9 = (Button) dialogView.findViewById(R.id.pb9);
        Button bE = (Button) dialogView.findViewById(R.id.pbE);
        bE.setVisibility(View.INVISIBLE);
        Button bp = (Button) dialogView.findViewById(R.id.pbpunto);
        bp.setVisibility(View.INVISIBLE);
        Button bn = (Button) dialogView.findViewById(R.id.pbmenos);
        Button bnorm = (Button) dialogView.findViewById(R.id.pbnor);
        Button bd = (Button) dialogView.findViewById(R.id.pb_del);
        Button binst = (Button) dialogView.findViewById(R.id.pinst);
        binst.setVisibility(View.INVISIBLE);
        Button bcoma = (Button) dialogView.findViewById(R.id.pcoma);
        bcoma.setVisibility(View.INVISIBLE);
        final Button bigual = (Button) dialogView.findViewById(R.id.pbigual);
        Button bprecis = (Button) dialogView.findViewById(R.id.pprecision);
        bprecis.setVisibility(View.INVISIBLE);

        title3.setTextSize(25);
        title3.setPadding(0, 20, 0, 20);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        binst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { publicidad4("ctes"); alertDialog.dismiss(); } });
        bnorm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show(); alertDialog.dismiss();}});
        bigual.setOnClickListener(new View.OnClickListener() {
            // The typed text becomes the new end bound. The sum is then recalculated with the
            // start bound unchanged.
            public void onClick(View v) {  zfin=(int) cuantoes(coeftemporal);
                target.setText(Integer.toString(zfin));
                calcularserie(zini,zfin);
                alertDialog.dismiss();}});
        bE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { if (!coeftemporal.contains("E")) {
                coeftemporal += "E"; title3.setText(coeftemporal + "_"); } } });
        bn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "-"; title3.setText(coeftemporal + "_"); }  });
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "0"; title3.setText(coeftemporal + "_"); }  });
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "1"; title3.setText(coeftemporal + "_"); }  });
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "2"; title3.setText(coeftemporal + "_"); }  });
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "3"; title3.setText(coeftemporal + "_"); }  });
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "4"; title3.setText(coeftemporal + "_"); }  });
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "5"; title3.setText(coeftemporal + "_"); }  });
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "6"; title3.setText(coeftemporal + "_"); }  });
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "7"; title3.setText(coeftemporal + "_"); }  });
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "8"; title3.setText(coeftemporal + "_"); }  });
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { coeftemporal += "9"; title3.setText(coeftemporal + "_"); }  });
        bd.setOnClickListener(new View.OnClickListener() {
            // Delete does nothing on an empty buffer, so substring never gets a negative end.
            public void onClick(View v) { if (coeftemporal.length() > 0) {
                coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                title3.setText(coeftemporal + "_");
            } } });

        alertDialog.show();

    }

    /**
     * Adds f(n) for every integer n from desde to hasta, then shows the sum with its limits and
     * expression in vvv.
     */
    void calcularserie(int desde,int hasta){
        double acumulado=0;
        // Both bounds are included. If desde is greater than hasta, the loop never runs and the
        // sum stays 0.
        for(int cont=desde;cont<=hasta;cont++){
            acumulado=acumulado+f(cont);
        }
        // The total is stored in resultadoserie before the page is built, and RES reads it from
        // there.
        resultadoserie=acumulado;

        //============ preparar pantalla html
        vvv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The text zoom is set to 200 on top of the pixel sizes in the stylesheet.
        vvv.getSettings().setTextZoom(200);
        // The body font is three quarters of the h1 size, using integer division: 55*3/4 = 165/4 =
        // 41 px, against 55 px for h1.
        String body1 = "<!DOCTYPE html><html>\n<head><meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\"><style>td{  padding-right: 10px;padding-left: 10px;}body{text-align: center; padding-right: 10px;padding-left: 10px;font-family: monospace;font-size:" + Integer.toString(cuarentayocho*3/4) + "px;}h1{font-size:" + cuarentayocho + "px;}";
        String styles = body1+".intsuma {"+
                "\tdisplay: inline-block;"+
                "\tvertical-align: middle;"+
                "\ttext-align: center;"+
                "}"+

                ".intsuma > span {"+
                "\tdisplay: block;"+
                "\tfont-size: 70%;"+
                "}"+

                ".intsuma .lim-up {margin-bottom: -1.0ex;}"+
                ".intsuma .lim {margin-top: -0.5ex;}"+
                "/**/"+
                ".intsuma .sum {font-size: 1.5em;font-weight:lighter;}"+
                ".intsuma .sum-frac {font-size: 1.5em;font-weight:100;}"+

                ".fraction {"+
                "\tdisplay: inline-block;"+
                "\tvertical-align: middle; "+
                "\tmargin: 0 0.2em 0.4ex;"+
                "\ttext-align: center;"+
                "}"+

                ".fraction > span { "+
                "\tdisplay: block; "+
                "\tpadding-top: 0.15em;"+
                "}"+

                ".fraction span.fdn {border-top: thin solid black;}"+

                ".fraction span.bar {display: none;}</style>";
        String body2="<body bgcolor=\"#ffdfb7\"><h1 style=\"text-align:center\" ><div><i>S</i> =<span class=\"intsuma\"><span class=\"lim\">ARRIBA</span><span class=\"sum-frac\">&sum;</span><span class=\"lim\">ABAJO</span></span>FUERA</div><BR>S = RES</h1></body></html>";
        // Placeholders are swapped in this order. The x-to-n swap runs on the whole page after
        // cadena has been inserted, so every x in the typed expression shows as n. RES is filled
        // last, so the swap does not touch the number text.
        String html = (styles+body2).replace("FUERA", cadena).replace("ARRIBA", "n="+Integer.toString(zfin)).replace("ABAJO", "n="+Integer.toString(zini)).replace("x", "n").replace("RES",Double.toString(resultadoserie));

        vvv.reload();
        vvv.getSettings().setLoadWithOverviewMode(true);
        vvv.getSettings().setUseWideViewPort(true);
        // The load is posted 10 ms later on this thread's looper, so it runs after reload() has
        // been issued rather than inside the same call. html is never reassigned, so the anonymous
        // Runnable can capture it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vvv.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
            }
        }, 10);
    }

    /**
     * Builds the dialog with createCustomDialog and shows it right away.
     */
    void experimento(){

        // Creation of the dialog
        AlertDialog alertDialog = createCustomDialog();

        // Show it!
        alertDialog.show();
    }

}
