package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen state is shared by the drawing methods. World coordinates map to canvas pixels through
 * xmin/ymin, escx/escy and the margins mw/mh, with h as the canvas height.
 */
public class Inicio extends Activity {

    /**
     * calculadx draws on this canvas, so it must be set before that method runs.
     */
    public Canvas canvas;
    public String coeftemporal;

    double xmin;
    double ymin;
    double xvalor = 0;

    boolean dibujonotaylor = true;

    double h = 0;
    double mw = 0;
    double mh = 0;
    double wp = 10;
    double hp = 10;
    public Paint paint_n = new Paint();

    public  double y = 0;
    /**
     * dx is only tested for sign in calculadx. The derivative itself is stepped by ddx.
     */
    double dx = 0.00001, escx = 1, escy = 1;
    boolean valoresendib = false;
    int idioma = 1;

    /**
     * Text table indexed as [idioma][key]. These methods read keys up to 79, so every language row
     * must be at least that long.
     */
    String [][] lidioma;

    double ddx, xa, xb;
    boolean hacerderivada, hacerintedral;

    int grado;
    boolean regresionable, derivable;

    String rectader;


    // Shows the numeric keypad dialog: edits the upper bound b of the integral,
    // or the polynomial degree when the Taylor view is active.
    public void aintegrab(View view) {
        // dibujonotaylor picks the field being edited. When true, the dialog edits the integral
        // bound xb. When false, it edits the Taylor degree grado. Both branches build the same
        // keypad, hiding the title 2, comma and precision keys.
        if (dibujonotaylor) {

            // The current bound seeds the buffer, so keys append to it. With xb = 2.0, pressing 5
            // gives "2.05". Digits must be deleted first to type a new value.
            coeftemporal = Double.toString(xb);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Inicio.this);

            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.activity_dialogop, null);
            TextView tit1 = (TextView) dialogView.findViewById(R.id.ptitu1);
            tit1.setText(lidioma[idioma][29]);
            TextView tit2 = (TextView) dialogView.findViewById(R.id.ptitu2);
            tit2.setVisibility(View.INVISIBLE);


            final TextView tit3 = (TextView) dialogView.findViewById(R.id.ptitu3);
            tit3.setText(coeftemporal + "_");

            Button botonN0 = (Button) dialogView.findViewById(R.id.pb0);
            Button botonN1 = (Button) dialogView.findViewById(R.id.pb1);
            Button botonN2 = (Button) dialogView.findViewById(R.id.pb2);
            Button botonN3 = (Button) dialogView.findViewById(R.id.pb3);
            Button botonN4 = (Button) dialogView.findViewById(R.id.pb4);
            Button botonN5 = (Button) dialogView.findViewById(R.id.pb5);
            Button botonN6 = (Button) dialogView.findViewById(R.id.pb6);
            Button botonN7 = (Button) dialogView.findViewById(R.id.pb7);
            Button botonN8 = (Button) dialogView.findViewById(R.id.pb8);

            tit3.setTextSize(25);
            tit3.setPadding(0,20,0,20);
            Button botonN9 = (Button) dialogView.findViewById(R.id.pb9);
            Button botonN10 = (Button) dialogView.findViewById(R.id.pbE);
            Button botonN11 = (Button) dialogView.findViewById(R.id.pbpunto);
            Button botonN12 = (Button) dialogView.findViewById(R.id.pbmenos);
            Button botonOPcan = (Button) dialogView.findViewById(R.id.pbnor);
            Button botonN13 = (Button) dialogView.findViewById(R.id.pb_del);
            Button clear = (Button) dialogView.findViewById(R.id.pinst);
            Button botonN14 = (Button) dialogView.findViewById(R.id.pcoma);
            botonN14.setVisibility(View.INVISIBLE);
            Button botonOPacep = (Button) dialogView.findViewById(R.id.pbigual);
            Button precisi = (Button) dialogView.findViewById(R.id.pprecision);
            precisi.setVisibility(View.INVISIBLE);



            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();

            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    publicidad4("taylor");

                    alertDialog.dismiss();
                }
            });


            botonOPcan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only shows message 58. coeftemporal keeps the typed text, but xb and
                    // grado stay unchanged.
                    Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT
                    ).show();
                    alertDialog.dismiss();
                }
            });

            botonOPacep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xb = cuantoes(coeftemporal);
                    Button a = (Button) findViewById(R.id.fb);
                    // The label shows xb cast to float, so it may show fewer digits than the
                    // stored double.
                    a.setText("b:\n" + (float) xb);

                    dibuja();

                    alertDialog.dismiss();
                }
            });

            botonN10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one exponent marker is allowed. A seeded value such as "1.0E10" already
                    // contains one.
                    if (!(coeftemporal.contains("E"))) {
                        coeftemporal = coeftemporal + "E";
                        tit3.setText(coeftemporal + "_");
                    }
                }
            });

            botonN12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus sign is not deduplicated, so it can be typed any number of times
                    // and in any position.
                    coeftemporal = coeftemporal + "-";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "0";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "1";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "2";
                    tit3.setText(coeftemporal + "_");

                }
            });


            botonN3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "3";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "4";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "5";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "6";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "7";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "8";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "9";
                    tit3.setText(coeftemporal + "_");

                }
            });


            botonN11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second decimal point is refused. Double.toString of a finite value always
                    // has a point, so this key does nothing until the seeded text is deleted past
                    // its point.
                    if (!(coeftemporal.contains("."))) {
                        coeftemporal = coeftemporal + ".";
                        tit3.setText(coeftemporal + "_");
                    }
                }
            });

            botonN13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On an empty buffer delete does nothing, which avoids substring(0, -1).
                    if (coeftemporal.length() > 0) {
                        coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                        tit3.setText(coeftemporal + "_");

                    }
                }
            });
            alertDialog.show();

        } else {

            // The degree is seeded with no decimal point, so here the point key is accepted once.
            coeftemporal = Integer.toString(grado);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Inicio.this);

            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.activity_dialogop, null);
            TextView tit1 = (TextView) dialogView.findViewById(R.id.ptitu1);
            tit1.setText(lidioma[idioma][37]);
            TextView tit2 = (TextView) dialogView.findViewById(R.id.ptitu2);
            tit2.setVisibility(View.INVISIBLE);


            final TextView tit3 = (TextView) dialogView.findViewById(R.id.ptitu3);
            tit3.setText(coeftemporal + "_");

            Button botonN0 = (Button) dialogView.findViewById(R.id.pb0);
            Button botonN1 = (Button) dialogView.findViewById(R.id.pb1);
            Button botonN2 = (Button) dialogView.findViewById(R.id.pb2);
            Button botonN3 = (Button) dialogView.findViewById(R.id.pb3);
            Button botonN4 = (Button) dialogView.findViewById(R.id.pb4);
            Button botonN5 = (Button) dialogView.findViewById(R.id.pb5);
            Button botonN6 = (Button) dialogView.findViewById(R.id.pb6);
            Button botonN7 = (Button) dialogView.findViewById(R.id.pb7);
            Button botonN8 = (Button) dialogView.findViewById(R.id.pb8);

            tit3.setTextSize(25);
            tit3.setPadding(0,20,0,20);
            Button botonN9 = (Button) dialogView.findViewById(R.id.pb9);
            Button botonN10 = (Button) dialogView.findViewById(R.id.pbE);
            Button botonN11 = (Button) dialogView.findViewById(R.id.pbpunto);
            Button botonN12 = (Button) dialogView.findViewById(R.id.pbmenos);
            Button botonOPcan = (Button) dialogView.findViewById(R.id.pbnor);
            Button botonN13 = (Button) dialogView.findViewById(R.id.pb_del);
            Button clear = (Button) dialogView.findViewById(R.id.pinst);
            Button botonN14 = (Button) dialogView.findViewById(R.id.pcoma);
            botonN14.setVisibility(View.INVISIBLE);
            Button botonOPacep = (Button) dialogView.findViewById(R.id.pbigual);
            Button precisi = (Button) dialogView.findViewById(R.id.pprecision);
            precisi.setVisibility(View.INVISIBLE);



            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();

            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    publicidad4("dib");

                    alertDialog.dismiss();
                }
            });



            botonOPcan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT
                    ).show();
                    alertDialog.dismiss();
                }
            });

            botonOPacep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast truncates toward zero, so 4.9 becomes degree 4 before clamping.
                    grado = (int) cuantoes(coeftemporal);
                    // The degree is clamped to the range 3..20, with a separate message for each
                    // end. Typing 25 gives 20 with message 78, and typing 1 gives 3 with message
                    // 79.
                    if (grado>20){
                        grado = 20;
                        Toast.makeText(getApplicationContext(), lidioma[idioma][78], Toast.LENGTH_SHORT
                        ).show();
                    }

                    if (grado<3){
                        grado = 3;
                        Toast.makeText(getApplicationContext(), lidioma[idioma][79], Toast.LENGTH_SHORT
                        ).show();
                    }

                    Button a = (Button) findViewById(R.id.fb);
                    a.setText("Grado:\n" + grado);

                    // Both flags are cleared before dibuja() runs, so the redraw sees them false
                    // after any change of degree.
                    regresionable = false;
                    derivable = false;

                    dibuja();

                    alertDialog.dismiss();
                }
            });

            botonN10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(coeftemporal.contains("E"))) {
                        coeftemporal = coeftemporal + "E";
                        tit3.setText(coeftemporal + "_");
                    }
                }
            });

            botonN12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "-";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "0";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "1";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "2";
                    tit3.setText(coeftemporal + "_");

                }
            });


            botonN3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "3";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "4";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "5";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "6";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "7";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "8";
                    tit3.setText(coeftemporal + "_");

                }
            });

            botonN9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coeftemporal = coeftemporal + "9";
                    tit3.setText(coeftemporal + "_");

                }
            });


            botonN11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(coeftemporal.contains("."))) {
                        coeftemporal = coeftemporal + ".";
                        tit3.setText(coeftemporal + "_");
                    }
                }
            });

            botonN13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coeftemporal.length() > 0) {
                        coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                        tit3.setText(coeftemporal + "_");

                    }
                }
            });
            alertDialog.show();
        }
    }



    // Derivative at xvalor by a nine-point central difference; draws the point and its tangent line.
    void calculadx() {
        rectader = "";
        // The gate tests the sign of dx, while the samples are spaced by ddx. A positive dx
        // computes, a negative dx shows message 24, and zero shows message 23.
        if (dx > 0) {
            double xf = f(xvalor);
            double xf0 = f(xvalor - 4 * ddx);
            double xf0_1 = f(xvalor - 3 * ddx);
            double xf0_2 = f(xvalor - 2 * ddx);
            double xf0_3 = f(xvalor - ddx);
            double xf0_4 = f(xvalor + ddx);
            double xf0_5 = f(xvalor + 2 * ddx);
            double xf0_6 = f(xvalor + 3 * ddx);
            double xf0_7 = f(xvalor + 4 * ddx);
            // The weights 3, -32, 168, -672, 672, -168, 32, -3 are antisymmetric, so the centre
            // sample xf carries no weight here. For f(x) = x the weighted sum is
            // -12+96-336+672+672-336+96-12 = 840, and dividing by 840 and by ddx gives exactly 1.
            double derivada = (3 * xf0 - 32 * xf0_1 + 168 * xf0_2 - 672 * xf0_3 + 672 * xf0_4 - 168 * xf0_5 + 32 * xf0_6 - 3 * xf0_7) / 840 / ddx;

            TextView la = (TextView) findViewById(R.id.ftderiva);
            // The derivative text is written before the sample checks, so a NaN or infinite sample
            // later replaces it with message 26 or 25.
            la.setText("df("+ xvalor + ") / dx = " + formatin(ddx*ddx, derivada));
            // NaN is tested before infinity, so a sample set that holds both reports message 26.
            if (!(Double.isNaN(xf) || Double.isNaN(xf0) || Double.isNaN(xf0_1) || Double.isNaN(xf0_2) || Double.isNaN(xf0_3) || Double.isNaN(xf0_4) || Double.isNaN(xf0_5) || Double.isNaN(xf0_6) || Double.isNaN(xf0_7))) {
                if (!(Double.isInfinite(xf) || Double.isInfinite(xf0) || Double.isInfinite(xf0_1) || Double.isInfinite(xf0_2) || Double.isInfinite(xf0_3) || Double.isInfinite(xf0_4) || Double.isInfinite(xf0_5) || Double.isInfinite(xf0_6) || Double.isInfinite(xf0_7))) {
                    paint_n.setColor(Color.rgb(7, 30, 180));
                    // This maps world x to pixels. With xmin = -5, escx = 10, mw = 0 and xvalor =
                    // 0, it gives cx = 50.
                    float cx = (float) ((xvalor - xmin) * escx + mw);
                    // World y grows upward but canvas y grows downward, so the value is subtracted
                    // from h. The offset y shifts the curve vertically before scaling.
                    float cy = (float) (h - (xf - y - ymin) * escy - mh);

                    String texth = formatin(wp / 10000, xvalor);
                    String textv = formatin(hp / 10000, xf);
                    // The point is drawn only when every sample is finite. valoresendib decides
                    // whether the text labels are drawn as well.
                    canvas.drawCircle(cx, cy, 8, paint_n);
                    if (valoresendib)
                        canvas.drawText("f(" + texth + ")=" + textv, cx + 10, cy - 10, paint_n);

                    //pinta recta teg
                    double ordenadaorigen = xf - derivada*xvalor;//ordenada
                    // The tangent has intercept b = f(x0) - f'(x0)·x0. For f = x² at x0 = 2 this
                    // gives f = 4, f' = 4 and b = -4, so y = 4x - 4. The line spans x0 ± wp/4,
                    // which is 2.5 on each side with the default wp of 10.
                    canvas.drawLine((float)((xvalor - wp/4 - xmin) * escx + mw), (float)(h - (derivada * (xvalor - wp/4) + ordenadaorigen - y - ymin) * escy - mh), (float)((xvalor + wp/4 - xmin) * escx + mw), (float)(h - (derivada * (xvalor + wp/4) + ordenadaorigen - y - ymin) * escy - mh), paint_n);
                    // The line text uses ddx as the formatting precision, while the derivative
                    // label above uses ddx·ddx.
                    rectader = "y = "+formatin(ddx, derivada) + "·x + " +formatin(ddx, ordenadaorigen);
                    if (valoresendib)
                        canvas.drawText(rectader, (float)((xvalor + wp/6 - xmin) * escx + mw)+10, (float)(h - (derivada * (xvalor+ wp/6) + ordenadaorigen - y - ymin) * escy
                            - mh)-10, paint_n);
                } else {
                    la.setText(lidioma[idioma][25]);
                }
            } else {
                la.setText(lidioma[idioma][26]);
            }
        }
        else if (dx < 0)
            ((TextView) findViewById(R.id.ftderiva)).setText(lidioma[idioma][24]);
        else
            ((TextView) findViewById(R.id.ftderiva)).setText(lidioma[idioma][23]);
    }

    public void fvolver(View view) {
        ((LinearLayout) findViewById(R.id.fondoP)).setVisibility(View.INVISIBLE);
        // Both modes are switched off together with hiding their controls and their result labels.
        hacerderivada=false;
        hacerintedral=false;
        ((Button)findViewById(R.id.fa)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fb)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.ftintegra)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fdx)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fx)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.ftderiva)).setVisibility(View.INVISIBLE);
        ((Spinner)findViewById(R.id.botros)).setVisibility(View.VISIBLE);
        ((Spinner)findViewById(R.id.bfout)).setVisibility(View.VISIBLE);

        // Both bounds are reset to 0, so a later integral starts from the interval [0, 0] until a
        // bound is entered again.
        xa=0;
        xb=0;
    }

}
