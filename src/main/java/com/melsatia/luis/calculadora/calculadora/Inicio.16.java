package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Inicio extends Activity {

    /**
     * Selects the row of lidioma used for every label. Each row must have at least 72 entries,
     * since index 71 is read.
     */
    int idioma = 1;

    public String coeftemporal;
    int expT;
    /**
     * Kept equal to 10 to the power of minus expT by the precision dialog's equals handler.
     */
    public double T;
    String coeficientespol;

    String[][] lidioma;

    /**
     * Builds the coefficient entry dialog on the activity_dialogop keypad. It starts from
     * coeficientespol, which must be non-null, and returns the dialog without showing it.
     */
    public AlertDialog createCustomDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);

        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.activity_dialogop, null);
        // Coefficients are edited with ";" as the separator and turned back into "," only when
        // equals is pressed. For example, "1,-3,2" is shown as "1;-3;2".
        coeftemporal = coeficientespol.replace(",", ";");

        TextView et1 = (TextView) dialogLayout.findViewById(R.id.ptitu1);
        et1.setText(lidioma[idioma][59]);

        final TextView tit2 = (TextView) dialogLayout.findViewById(R.id.ptitu2);
        final TextView tit3 = (TextView) dialogLayout.findViewById(R.id.ptitu3);

        Button tb0 = (Button) dialogLayout.findViewById(R.id.pb0);
        Button tb1 = (Button) dialogLayout.findViewById(R.id.pb1);
        Button tb2 = (Button) dialogLayout.findViewById(R.id.pb2);
        Button tb3 = (Button) dialogLayout.findViewById(R.id.pb3);
        Button tb4 = (Button) dialogLayout.findViewById(R.id.pb4);
        Button tb5 = (Button) dialogLayout.findViewById(R.id.pb5);
        Button tb6 = (Button) dialogLayout.findViewById(R.id.pb6);
        Button tb7 = (Button) dialogLayout.findViewById(R.id.pb7);
        Button tb8 = (Button) dialogLayout.findViewById(R.id.pb8);
        Button tb9 = (Button) dialogLayout.findViewById(R.id.pb9);
        Button tbE = (Button) dialogLayout.findViewById(R.id.pbE);
        Button tbpunto = (Button) dialogLayout.findViewById(R.id.pbpunto);
        Button tbmenos = (Button) dialogLayout.findViewById(R.id.pbmenos);
        Button tbnor = (Button) dialogLayout.findViewById(R.id.pbnor);
        Button tbdel = (Button) dialogLayout.findViewById(R.id.pb_del);
        Button tbinst = (Button) dialogLayout.findViewById(R.id.pinst);
        Button tbcoma = (Button) dialogLayout.findViewById(R.id.pcoma);

        Button tbigual = (Button) dialogLayout.findViewById(R.id.pbigual);

        final Button btnprecision = (Button) dialogLayout.findViewById(R.id.pprecision);

        // tit3 shows the raw buffer with "_" as a cursor mark. tit2 shows the same text rendered
        // by pintaecu as HTML. Every key handler refreshes both.
        tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

        tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));

        // The label always shows the current expT, and the precision dialog's equals rewrites it
        // after a change.
        btnprecision.setText("\u0394\u03b5 <\n1+E-" + expT);

        builder.setView(dialogLayout);
        // The dialog is created before the listeners are attached so that they can capture it and
        // dismiss it.
        final AlertDialog alertDialog = builder.create();

        tbinst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publicidad4("raiz");
            }
        });

        tbnor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast2 = Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT);
                toast2.show();
                // Closes without passing coeftemporal on. coeficientespol is left unchanged here,
                // but the edited text stays in coeftemporal.
                alertDialog.dismiss();
            }
        });

        tbigual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the separators back to "," before the text is handed on, so
                // subexperimento gets the same form as coeficientespol.
                subexperimento(coeftemporal.replace(";", ","));
                alertDialog.dismiss();

            }
        });

        tbE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the exponent field, this accepts repeated "E", since each coefficient may
                // carry one.
                coeftemporal = coeftemporal + "E";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tbmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made here on where "-" appears, so malformed coefficients are shown
                // as typed.
                coeftemporal = coeftemporal + "-";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "0";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "1";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "2";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "3";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "4";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "5";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "6";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "7";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "8";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "9";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tbcoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because this replace runs on every separator press, the buffer never keeps two
                // separators side by side. Pressing twice after "2" gives "2;0;", and a third
                // press gives "2;0;0;".
                coeftemporal = coeftemporal + ";";
                // an empty coefficient between separators counts as zero
                coeftemporal = coeftemporal.replace(";;", ";0;");
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tbpunto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + ".";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tbdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check keeps delete from throwing on an empty buffer. Pressing it when
                // empty does nothing.
                if (coeftemporal.length() > 0) {
                    coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                    tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");
                    tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
                }
            }
        });

        // second dialog on the same keypad to enter the precision exponent
        btnprecision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The precision dialog reuses coeftemporal as its own edit buffer and overwrites
                // it with the exponent, at least "3", so after it opens the field no longer holds
                // the coefficient text.
                if (expT < 3) {
                    coeftemporal = "3";
                } else {
                    coeftemporal = Integer.toString(expT);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);
                LayoutInflater inflater = getLayoutInflater();

                final View dialogLayout = inflater.inflate(R.layout.activity_dialogop, null);

                TextView et1 = (TextView) dialogLayout.findViewById(R.id.ptitu1);
                // The title shows the exponent in force before editing, not the one being typed.
                et1.setText(lidioma[idioma][71] + " (\u0394\u03b5) < 1+E-" + expT + lidioma[idioma][61]);

                final TextView tit2 = (TextView) dialogLayout.findViewById(R.id.ptitu2);
                // The exponent dialog reuses the same layout. The equation preview, separator key
                // and precision key are hidden because only one number is entered here.
                tit2.setVisibility(View.INVISIBLE);

                final TextView tit3 = (TextView) dialogLayout.findViewById(R.id.ptitu3);
                tit3.setText(coeftemporal+"_");

                Button tb0 = (Button) dialogLayout.findViewById(R.id.pb0);
                Button tb1 = (Button) dialogLayout.findViewById(R.id.pb1);
                Button tb2 = (Button) dialogLayout.findViewById(R.id.pb2);
                Button tb3 = (Button) dialogLayout.findViewById(R.id.pb3);
                Button tb4 = (Button) dialogLayout.findViewById(R.id.pb4);
                Button tb5 = (Button) dialogLayout.findViewById(R.id.pb5);
                Button tb6 = (Button) dialogLayout.findViewById(R.id.pb6);
                Button tb7 = (Button) dialogLayout.findViewById(R.id.pb7);
                Button tb8 = (Button) dialogLayout.findViewById(R.id.pb8);
                // The single exponent line is drawn larger than the coefficient line in the first
                // dialog.
                tit3.setTextSize(25);
                tit3.setPadding(0, 20, 0, 20);

                Button tb9 = (Button) dialogLayout.findViewById(R.id.pb9);
                Button tbE = (Button) dialogLayout.findViewById(R.id.pbE);
                Button tbpunto = (Button) dialogLayout.findViewById(R.id.pbpunto);
                Button tbmenos = (Button) dialogLayout.findViewById(R.id.pbmenos);
                Button tbnor = (Button) dialogLayout.findViewById(R.id.pbnor);
                Button tbdel = (Button) dialogLayout.findViewById(R.id.pb_del);
                Button tbinst = (Button) dialogLayout.findViewById(R.id.pinst);
                Button tbcoma = (Button) dialogLayout.findViewById(R.id.pcoma);
                // Without the separator key, no ";" can enter the exponent text.
                tbcoma.setVisibility(View.INVISIBLE);

                Button tbigual = (Button) dialogLayout.findViewById(R.id.pbigual);

                ((Button) dialogLayout.findViewById(R.id.pprecision)).setVisibility(View.INVISIBLE);
                builder.setView(dialogLayout);
                final AlertDialog dialog = builder.create();

                tbinst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publicidad4("raiz");
                        // Unlike the first dialog, this help key also closes the exponent dialog.
                        dialog.dismiss();
                    }
                });

                tbnor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast toast2 = Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT);
                        toast2.show();
                        // Cancels without touching expT or T. coeftemporal still holds whatever
                        // was typed.
                        dialog.dismiss();
                    }
                });

                tbigual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // exponent is clamped to 2..10
                        expT = (int) cuantoes(coeftemporal);
                        if (expT < 2) {
                            expT = 2;
                        }
                        if (expT > 10) {
                            expT = 10;
                        }

                        // Derives the tolerance from the clamped exponent. For example, expT 6
                        // gives T = 1e-6, and expT 10 gives 1e-10.
                        T = Math.pow(10, (-1.0 * expT));
                        btnprecision.setText("\u0394\u03b5 <\n1+E-" + expT);
                        // This runs only after expT and T are both updated, so it sees the new
                        // pair.
                        guardaini();
                        dialog.dismiss();
                    }
                });

                tbE.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The exponent field accepts a single "E". The coefficient keypad has no
                        // such limit, because it holds several numbers.
                        if (!coeftemporal.contains("E")) {
                            coeftemporal = coeftemporal + "E";
                            tit3.setText(coeftemporal+"_");
                        }

                    }
                });

                tbmenos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Minus can be added any number of times and anywhere. Parsing is left to
                        // cuantoes.
                        coeftemporal = coeftemporal + "-";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "0";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "1";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "2";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "3";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "4";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "5";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "6";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "7";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "8";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tb9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coeftemporal = coeftemporal + "9";
                        tit3.setText(coeftemporal+"_");
                    }
                });

                tbpunto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The exponent field accepts a single decimal point. A second press is
                        // ignored.
                        if (!coeftemporal.contains(".")) {
                            coeftemporal = coeftemporal + ".";
                            tit3.setText(coeftemporal+"_");
                        }
                    }
                });

                tbdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard for the exponent buffer. An empty buffer stays empty.
                        if (coeftemporal.length() > 0) {
                            coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                            tit3.setText(coeftemporal+"_");
                        }
                    }
                });

                // The inner dialog is shown on top of the coefficient dialog, which stays open
                // underneath.
                dialog.show();
            }
        });

        // The caller must call show() on the returned dialog.
        return alertDialog;
    }
}
