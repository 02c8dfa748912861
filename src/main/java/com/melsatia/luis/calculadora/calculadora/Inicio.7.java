package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Inicio extends Activity {

    int grado;
    double xvalor = 0.0;

    boolean chof;

    double xmin;
    double xmax;
    double ddx;

    double[] coef;  //coeficientes del polinomio
    public String coeftemporal;//texto del número que se va tecleando en el diálogo

    /**
     * Row index into lidioma; every label and message is taken from that row.
     */
    int idioma=1;

    String[][] lidioma;

    boolean regresionable;
    boolean derivable;
    boolean hacerderivada;
    boolean hacerintedral;
    double xa,xb;

    double pm;
    /**
     * After a fit both hold grado+1 entries, but only the first grado+1-contador are kept samples.
     */
    double[] Xx, Yy;

    boolean dibujonotaylor=true;

    /**
     * One dialog with two uses. When dibujonotaylor is set it edits the lower integration limit
     * xa; otherwise it edits the sampling step ddx used by deriva3b.
     */
    public void aintegraa(View view){
        if (dibujonotaylor){
            coeftemporal=Double.toString(xa);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View inflo = inflater.inflate(R.layout.activity_dialogop, null);
            TextView ptitu1 = (TextView) inflo.findViewById(R.id.ptitu1);
            ptitu1.setText(lidioma[idioma][38]);
            TextView ptitu2 = (TextView) inflo.findViewById(R.id.ptitu2);
            ptitu2.setVisibility(View.INVISIBLE);
            final TextView ptitu3 = (TextView) inflo.findViewById(R.id.ptitu3);
            // The trailing underscore is only a cursor mark on screen and is never stored in
            // coeftemporal.
            ptitu3.setText("" + coeftemporal + "_");
            Button button0 = (Button) inflo.findViewById(R.id.pb0);
            Button button1 = (Button) inflo.findViewById(R.id.pb1);
            Button button2 = (Button) inflo.findViewById(R.id.pb2);
            Button button3 = (Button) inflo.findViewById(R.id.pb3);
            Button button4 = (Button) inflo.findViewById(R.id.pb4);
            Button button5 = (Button) inflo.findViewById(R.id.pb5);
            Button button6 = (Button) inflo.findViewById(R.id.pb6);
            Button button7 = (Button) inflo.findViewById(R.id.pb7);
            Button button8 = (Button) inflo.findViewById(R.id.pb8);
            ptitu3.setTextSize(25);
            ptitu3.setPadding(0, 20, 0, 20);
            Button button9 = (Button) inflo.findViewById(R.id.pb9);
            Button buttonE = (Button) inflo.findViewById(R.id.pbE);
            Button buttonPunto = (Button) inflo.findViewById(R.id.pbpunto);
            Button buttonFin = (Button) inflo.findViewById(R.id.pbmenos);
            Button buttonNor = (Button) inflo.findViewById(R.id.pbnor);
            Button buttondel = (Button) inflo.findViewById(R.id.pb_del);
            Button buttoninstru = (Button) inflo.findViewById(R.id.pinst);
            Button bcoma = (Button) inflo.findViewById(R.id.pcoma);
            bcoma.setVisibility(View.INVISIBLE);
            Button buttonigual = (Button) inflo.findViewById(R.id.pbigual);
            Button bprecision = (Button) inflo.findViewById(R.id.pprecision);
            bprecision.setVisibility(View.INVISIBLE);

            builder.setView(inflo);
            final AlertDialog alertDialog = builder.create();

            buttoninstru.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publicidad4("taylor");
                    alertDialog.dismiss();
                }
            });

            // Closes the dialog without storing the typed value.
            buttonNor.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            });

            buttonigual.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this button stores the typed text. The label shows xa cast to float, so
                    // it can display fewer digits than are stored.
                    xa=cuantoes(coeftemporal);
                    Button futura1= (Button)findViewById(R.id.fa);
                    futura1.setText("a:\n"+(float)xa);
                    dibuja();
                    alertDialog.dismiss();
                }
            });
            buttonE.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The exponent mark is accepted once per entry.
                    if (!coeftemporal.contains("E")) {
                        coeftemporal = coeftemporal + "E";
                        ptitu3.setText("" + coeftemporal + "_");
                    }
                }
            });
            buttonFin.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus sign is not limited and may be appended anywhere, any number of
                    // times. Reading the result is left to cuantoes.
                    coeftemporal = coeftemporal + "-";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button0.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "0";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button1.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "1";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button2.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "2";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button3.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "3";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button4.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "4";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button5.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "5";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button6.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "6";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button7.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "7";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button8.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "8";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button9.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "9";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            buttonPunto.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check spans the whole text, so a point typed after the exponent is
                    // refused when the mantissa already has one.
                    if (!coeftemporal.contains(".")) {
                        coeftemporal = coeftemporal + ".";
                        ptitu3.setText("" + coeftemporal + "_");
                    }
                }
            });
            buttondel.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting from an empty entry does nothing.
                    if (coeftemporal.length() > 0) {
                        coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                        ptitu3.setText("" + coeftemporal + "_");
                    }
                }
            });


            alertDialog.show();

        }else {
            // A zero step is replaced before the dialog opens, so editing starts from 0.01.
            if (ddx==0){
                ddx=0.01;

            }
            coeftemporal=Double.toString(ddx);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View inflo = inflater.inflate(R.layout.activity_dialogop, null);
            TextView ptitu1 = (TextView) inflo.findViewById(R.id.ptitu1);
            ptitu1.setText(lidioma[idioma][35]);
            TextView ptitu2 = (TextView) inflo.findViewById(R.id.ptitu2);
            ptitu2.setVisibility(View.INVISIBLE);
            final TextView ptitu3 = (TextView) inflo.findViewById(R.id.ptitu3);
            ptitu3.setText("" + coeftemporal + "_");
            Button button0 = (Button) inflo.findViewById(R.id.pb0);
            Button button1 = (Button) inflo.findViewById(R.id.pb1);
            Button button2 = (Button) inflo.findViewById(R.id.pb2);
            Button button3 = (Button) inflo.findViewById(R.id.pb3);
            Button button4 = (Button) inflo.findViewById(R.id.pb4);
            Button button5 = (Button) inflo.findViewById(R.id.pb5);
            Button button6 = (Button) inflo.findViewById(R.id.pb6);
            Button button7 = (Button) inflo.findViewById(R.id.pb7);
            Button button8 = (Button) inflo.findViewById(R.id.pb8);
            ptitu3.setTextSize(25);
            ptitu3.setPadding(0, 20, 0, 20);
            Button button9 = (Button) inflo.findViewById(R.id.pb9);
            Button buttonE = (Button) inflo.findViewById(R.id.pbE);
            Button buttonPunto = (Button) inflo.findViewById(R.id.pbpunto);
            Button buttonFin = (Button) inflo.findViewById(R.id.pbmenos);
            Button buttonNor = (Button) inflo.findViewById(R.id.pbnor);
            Button buttondel = (Button) inflo.findViewById(R.id.pb_del);
            Button buttoninstru = (Button) inflo.findViewById(R.id.pinst);
            Button bcoma = (Button) inflo.findViewById(R.id.pcoma);
            bcoma.setVisibility(View.INVISIBLE);
            Button buttonigual = (Button) inflo.findViewById(R.id.pbigual);
            Button bprecision = (Button) inflo.findViewById(R.id.pprecision);
            bprecision.setVisibility(View.INVISIBLE);

            builder.setView(inflo);
            final AlertDialog alertDialog = builder.create();

            buttoninstru.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publicidad4("dib");
                    alertDialog.dismiss();
                }
            });

            buttonNor.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            });

            buttonigual.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming a new step clears both fit flags, and dibuja runs with them off.
                    ddx=cuantoes(coeftemporal);
                    Button futura1= (Button)findViewById(R.id.fa);
                    futura1.setText("dx:\n"+ddx);
                    regresionable=false;
                    derivable=false;
                    dibuja();
                    alertDialog.dismiss();
                }
            });
            buttonE.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!coeftemporal.contains("E")) {
                        coeftemporal = coeftemporal + "E";
                        ptitu3.setText("" + coeftemporal + "_");
                    }
                }
            });
            buttonFin.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "-";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button0.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "0";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button1.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "1";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button2.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "2";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button3.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "3";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button4.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "4";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button5.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "5";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button6.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "6";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button7.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "7";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button8.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "8";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            button9.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "9";
                    ptitu3.setText("" + coeftemporal + "_");
                }
            });
            buttonPunto.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!coeftemporal.contains(".")) {
                        coeftemporal = coeftemporal + ".";
                        ptitu3.setText("" + coeftemporal + "_");
                    }
                }
            });
            buttondel.setOnClickListener(new AdapterView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coeftemporal.length() > 0) {
                        coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                        ptitu3.setText("" + coeftemporal + "_");
                    }
                }
            });

            alertDialog.show();
        }
    }

    public void derivable(View view){
        // With dibujonotaylor set, this only shows or hides the derivative controls and redraws.
        // Otherwise it runs a fit with deriva3.
        if (dibujonotaylor){
            hacerderivada=!hacerderivada;
            if (hacerderivada){
                Button futura1= (Button)findViewById(R.id.fdx);
                futura1.setVisibility(View.VISIBLE);
                Button futura2= (Button)findViewById(R.id.fx);
                futura2.setVisibility(View.VISIBLE);
                TextView futura3= (TextView)findViewById(R.id.ftderiva);
                futura3.setVisibility(View.VISIBLE);
            }else{
                Button futura1= (Button)findViewById(R.id.fdx);
                futura1.setVisibility(View.INVISIBLE);
                Button futura2= (Button)findViewById(R.id.fx);
                futura2.setVisibility(View.INVISIBLE);
                TextView futura3= (TextView)findViewById(R.id.ftderiva);
                futura3.setVisibility(View.INVISIBLE);
            }

            dibuja();
        }else {

            // Both flags are cleared and dibuja runs before the fit, so the first draw has no fit
            // active. regresionable is raised only afterward.
            regresionable=false;
            derivable=false;
            dibuja();


            regresionable=true;
            TextView montit = (TextView) findViewById(R.id.ftitulo);
            montit.setText(lidioma[idioma][34]);
            // Above degree 8 a warning is shown, but the fit still runs.
            if (grado>8){
                Toast.makeText(getBaseContext(), lidioma[idioma][32], Toast.LENGTH_SHORT).show();
            }
            deriva3();


            dibuja2();
            escupetextofun();

        }

    }

    public void integrable(View view){
        if (dibujonotaylor){
            hacerintedral=!hacerintedral;
            if (hacerintedral){
                Button futura1= (Button)findViewById(R.id.fa);
                futura1.setVisibility(View.VISIBLE);
                Button futura2= (Button)findViewById(R.id.fb);
                futura2.setVisibility(View.VISIBLE);
                TextView futura3= (TextView)findViewById(R.id.ftintegra);
                futura3.setVisibility(View.VISIBLE);
                // A stored interval of exactly zero to zero counts as unset and takes the current
                // view range.
                if (xa==0&&xb==0){
                    xa=xmin;
                    xb=xmax;

                }
                Button futura8= (Button)findViewById(R.id.fa);
                futura8.setText("a:\n"+(float)xa);
                Button futura9= (Button)findViewById(R.id.fb);
                futura9.setText("b:\n"+(float)xb);

            }else{
                Button futura1= (Button)findViewById(R.id.fa);
                futura1.setVisibility(View.INVISIBLE);
                Button futura2= (Button)findViewById(R.id.fb);
                futura2.setVisibility(View.INVISIBLE);
                TextView futura3= (TextView)findViewById(R.id.ftintegra);
                futura3.setVisibility(View.INVISIBLE);
                // Switching off zeroes both limits, so the next switch-on picks up the view range
                // again.
                xa=0;
                xb=0;
            }

            dibuja();
        }else {

            // Same order as in derivable: clear, draw, then raise derivable before fitting with
            // the user step.
            regresionable=false;
            derivable=false;
            dibuja();


            derivable=true;
            TextView montit = (TextView) findViewById(R.id.ftitulo);
            montit.setText(lidioma[idioma][33]);
            // This path warns above degree 6, but the fit still runs.
            if (grado>6){
                Toast.makeText(getBaseContext(), lidioma[idioma][32], Toast.LENGTH_SHORT).show();
            }
            deriva3b();


            dibuja2();
            escupetextofun2();


        }
    }

    /**
     * Samples f on grado+1 points around xvalor across the full view width, drops NaN and infinite
     * values, and fits a polynomial through what is left into coef. It also sets chof when too few
     * points remain.
     */
    public void deriva3(){

        int T3, contador=0;
        T3 = grado;


        double max,min;

        max=xmax;
        min=xmin;

        // Spreads grado+1 samples over a width equal to xmax-xmin. With xmin=-2, xmax=2, grado=4
        // and xvalor=0, dx is 1 and the samples fall at -2, -1, 0, 1, 2. With grado 0 the double
        // division gives an infinite or NaN step instead of throwing.
        double dx=(max-min)/grado;//calcula el valor de dx

        // The sample window is centred on xvalor, not on the midpoint of the view range.
        double X1=xvalor-(T3*dx)/2;//valor de la  primera de las x

        // pm is the midpoint of the view range, whatever xvalor and the sample window are.
        pm=(xmax+xmin)/2;//valor medio para recentrar en la funcion

        Xx=new double[grado+1];
        Yy=new double[grado+1];

        // Each sample is written at index i-contador. A rejected sample raises contador, so the
        // next sample overwrites it and the kept samples stay packed at the front of Xx and Yy.
        for (int i = 0; i <= grado; i++)
        {
            Xx[i-contador] = X1 + (i*dx);
            Yy[i-contador] = f(Xx[i-contador]);

            //los puntos no válidos se descartan sobrescribiéndolos
            if (chof||Double.isNaN(Yy[i-contador])||Double.isInfinite(Yy[i-contador])){contador=contador+1;}

        }

        // The kept samples are indices 0 to grado-contador. A rejected last sample was written
        // just past that range and is left out here.
        double[] Xxx=new double[grado+1-contador];
        double[] Yyy=new double[grado+1-contador];
        for (int i = 0; i <= grado-contador; i++){
            Xxx[i]=Xx[i];
            Yyy[i]=Yy[i];
        }

        // Fewer than four kept points sets chof, and coef then keeps the previous fit.
        if (grado-contador<3){

            chof=true;

        }else{
            chof=false;
        }

        if (!chof){

            // The fitted degree is one less than the number of kept points. For example, grado=4
            // with one rejected point gives 4 points and degree 3.
            PolRegresion poder1 =new PolRegresion(Xxx, Yyy, grado-contador);

            poder1.calculaPolinomio();

            coef = poder1.a;

        }

    }

    /**
     * Same sampling and fit as deriva3, but the spacing is the user step ddx, so the window can be
     * much narrower than the view.
     */
    public void deriva3b(){

        int T3 , contador=0;
        T3 = grado;

        double dx=ddx;//paso entre las x

        // The window width here is grado*ddx rather than the view width. With grado=6, ddx=0.01
        // and xvalor=1, the samples run from 0.97 to 1.03.
        double X1=xvalor-(T3*dx)/2;//valor de la  primera de las x

        pm=(xmax+xmin)/2;//valor medio para recentrar en la funcion

        Xx=new double[grado+1];
        Yy=new double[grado+1];

        for (int i = 0; i <= grado; i++)
        {
            Xx[i-contador] = X1 + (i*dx);
            Yy[i-contador] = f(Xx[i-contador]);

            //los puntos no válidos se descartan sobrescribiéndolos
            if (chof||Double.isNaN(Yy[i-contador])||Double.isInfinite(Yy[i-contador])){contador=contador+1;}

        }

        double[] Xxx=new double[grado+1-contador];
        double[] Yyy=new double[grado+1-contador];
        for (int i = 0; i <= grado-contador; i++){
            Xxx[i]=Xx[i];
            Yyy[i]=Yy[i];
        }

        if (grado-contador<3){

            chof=true;

        }else{
            chof=false;
        }

        if (!chof){

            PolRegresion poder1 =new PolRegresion(Xxx, Yyy, grado-contador);

            poder1.calculaPolinomio();

            coef = poder1.a;

        }

    }

}
