package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

public class Inicio extends Activity {

    public String coeftemporal;
    WebView vvv;
    public String cadena ="";
    public String anterior ="";
    public List<String>  Test = new ArrayList<String>();
    public List<String>  hTest= new ArrayList<String>();

    double resultus = 0;
    int idioma = 1;
    String[][] lidioma;
    int expT;
    boolean hayserie;

    String textomcm;

    int zini,zfin;
    double resultadoserie;
    String teto;

    // minimo comun multiplo entre dos numeros
    private static long mcm(long a, long b) {
        // Dividing b first keeps the intermediate product no larger than the result; a long
        // overflow still wraps silently.
        return a * (b / mcd(a, b));
    }

    // minimo comun multiplo entre varios numeros
    private static long mcm(long[] input) {
        // An empty array has no element 0 and throws.
        long result = input[0];
        for(int i = 1; i < input.length; i++) result = mcm(result, input[i]);
        return result;
    }

    // maximo comun divisor entre varios numeros
    private static long mcd(long[] input) {
        // An empty array has no element 0 and throws.
        long result = input[0];
        for(int i = 1; i < input.length; i++) result = mcd(result, input[i]);
        return result;
    }


    String factorise(String entrada) {
        List<Long>factores=new ArrayList<>();
        List<Integer>cuantos=new ArrayList<>();
        // A long holds at most 19 digits, so anything over 18 is refused before conversion rather
        // than risk overflow.
        if ( entrada.length() > 18) return entrada+"→ too big";
        long n = (long) cuantoes(entrada);
        // Index 0 holds a placeholder factor 1 with count 0, so factores.get(posicion) is valid
        // before any prime is found; the output loop starts at 1 to skip it.
        factores.add( 1L );
        cuantos.add(0);
        // Inputs below 3 have no prime split and are shown as their own single factor.
        if (n<3) return entrada+"→{"+entrada+"}";
        int posicion=0;
        // Factors of 2 are removed first so the trial loop below only needs odd divisors starting
        // at 3.
        while (n%2 == 0) {
            if (factores.get(posicion) == 2L) {
                cuantos.set(posicion, cuantos.get(posicion) + 1);
            } else {
                factores.add(2L);
                cuantos.add(1);
                posicion++;
            }
            n /= 2;
        }

        // The bound uses the shrinking n, so it tightens after each division; whatever above 2
        // survives the loop is a prime larger than the square root.
        for (long i = 3 ; i <= Math.sqrt(n) ; i += 2)
            while (n%i==0) {
                if (factores.get(posicion) == i){
                    cuantos.set(posicion,cuantos.get(posicion)+1 );
                } else{
                    factores.add(i);
                    cuantos.add(1);
                    posicion++;
                }
                n /= i;

            }

        if (n>2){
            if(factores.get(posicion) == n){
                cuantos.set(posicion, cuantos.get(posicion)+1);
            } else{
                factores.add(n);
                cuantos.add(1);
            }
        }

        String tempo="";
        for (int q2=1;q2<factores.size();q2++) {
            if (cuantos.get(q2)==1) {tempo = tempo + factores.get(q2)+" ";} else {
                tempo=tempo+factores.get(q2)+"<sup><small>"+cuantos.get(q2)+"</small></sup> ";}
        }
        // Factors are space separated until here, then joined with "·"; the sup tags hold no
        // spaces, so only separators change. Example: "360" gives
        // "360→{2<sup><small>3</small></sup>·3<sup><small>2</small></sup>·5}".
        tempo=entrada+"→{"+tempo.trim().replace(" ","·")+"}";
        return tempo;
    }
    /**
     * Builds the HTML for the dialog and also stores it in textomcm, which the save button writes
     * to history; it runs on every key press so textomcm follows coeftemporal.
     */
    String pintafact(String entrada){
        textomcm="";
        String temp;
        String tempo="";   // aqui meto todos los factores limos
        String[] valores=entrada.split(";");

        for(int q1=0;q1<valores.length;q1++) {
            temp=factorise(valores[q1]);
            tempo=tempo+temp+"<br>";
        }
        // Any number over 18 digits stops the lcm and gcd, since they would convert every value.
        if (tempo.contains("→ too big")){   // se acabo la diversion
            textomcm = tempo+lidioma[idioma][85];
            return textomcm;
        }

        // With a single value, lcm and gcd both equal that value, so no combining is needed.
        if (valores.length<2) {
            textomcm=tempo+lidioma[idioma][83]+" = " + entrada+ "<br>"+ lidioma[idioma][84]+" = " + entrada;
            return textomcm;
        }

        long valorfinal = (long) cuantoes(valores[0]);
        // Starting at index 0 combines the first value with itself, which leaves an lcm or gcd
        // unchanged.
        for(int q2=0;q2<valores.length;q2++) {
            valorfinal=mcm(valorfinal,(long) cuantoes(valores[q2]));
        }
        String similar = factorise(Long.toString(valorfinal));
        tempo=tempo + "<b>";
        // A wrapped lcm can come out negative, so a negative value is reported as too big instead
        // of being factorised.
        if (similar.contains("too big") || valorfinal<0) {   // se acabo la diversion
            tempo = tempo + lidioma[idioma][83] + " = " + lidioma[idioma][85] +"<br>";
        } else {
            tempo = tempo + lidioma[idioma][83] + " = " + similar.replace("→ too big","") +"<br>";
        }

        valorfinal = (long) cuantoes(valores[0]);
        for(int q2=0;q2<valores.length;q2++) {
            valorfinal = mcd(valorfinal, (long) cuantoes(valores[q2]));
        }

        similar = factorise(Long.toString(valorfinal));
        if (similar.contains("too big") || valorfinal<0) {   // se acabo la diversion
            tempo = tempo + lidioma[idioma][84] + " = " + lidioma[idioma][85] +"<br>";
        } else {
            tempo = tempo + lidioma[idioma][84] + " = " + similar.replace("→ too big","");
        }

        // The per-number "too big" markers are swapped for the text of the selected language.
        textomcm=(tempo +"</b>").replace("too big",lidioma[idioma][85]);

        return textomcm;
    }

    void preguntaporelmcm(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);
        View dadialogo = getLayoutInflater().inflate(R.layout.activity_dialogop, null);
        // Each opening starts with an empty list of numbers.
        coeftemporal="";

        TextView titulo1 = (TextView) dadialogo.findViewById(R.id.ptitu1);
        titulo1.setText(lidioma[idioma][81]+"\n"+lidioma[idioma][82]);

        final TextView tit2 = (TextView) dadialogo.findViewById(R.id.ptitu2);

        final TextView tit3 = (TextView) dadialogo.findViewById(R.id.ptitu3);
        final Button bcero = (Button) dadialogo.findViewById(R.id.pb0);
        final Button buno = (Button) dadialogo.findViewById(R.id.pb1);
        final Button bdos = (Button) dadialogo.findViewById(R.id.pb2);
        final Button btres = (Button) dadialogo.findViewById(R.id.pb3);
        final Button bcuatro = (Button) dadialogo.findViewById(R.id.pb4);
        final Button bcinco = (Button) dadialogo.findViewById(R.id.pb5);
        final Button bseis = (Button) dadialogo.findViewById(R.id.pb6);
        final Button bsiete = (Button) dadialogo.findViewById(R.id.pb7);
        final Button bocho = (Button) dadialogo.findViewById(R.id.pb8);
        final Button bnueve = (Button) dadialogo.findViewById(R.id.pb9);


        // The exponent, decimal point and minus keys are hidden so only non-negative integers and
        // ";" separators can be typed.
        Button bE = (Button) dadialogo.findViewById(R.id.pbE);
        bE.setVisibility(View.INVISIBLE);
        Button bpunto = (Button) dadialogo.findViewById(R.id.pbpunto);
        bpunto.setVisibility(View.INVISIBLE);
        Button bmenos = (Button) dadialogo.findViewById(R.id.pbmenos);
        bmenos.setVisibility(View.INVISIBLE);

        final Button bjustado = (Button) dadialogo.findViewById(R.id.pbnor);

// bnormal nada extra

        final Button bborrar = (Button) dadialogo.findViewById(R.id.pb_del);
        Button binstrucciones = (Button) dadialogo.findViewById(R.id.pinst);

        final Button bc = (Button) dadialogo.findViewById(R.id.pcoma);
        final Button bx = (Button) dadialogo.findViewById(R.id.pbigual);
        final Button bv = (Button) dadialogo.findViewById(R.id.pprecision);
        tit3.setText("\n"+coeftemporal+"_\n");

        tit2.setText(Html.fromHtml("<br>"+pintafact(coeftemporal)+"<br>"));
        bv.setText("Δε <\n1+E-"+expT);

        builder.setView(dadialogo);
        final AlertDialog alertDialog = builder.create();

        binstrucciones.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                publicidad4("mcm");
            }
        });
        bjustado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
        bx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

/// GUARDO EL RESULTADO EN EL HISTÓRICOS


                teto="<h1 style=\"color:blue;\" >" + lidioma[idioma][70].replace("→ ","") + " ["+ coeftemporal +"]</h1>" +textomcm;

                hTest.add(teto);
                anterior ="";
                // Each entry is prepended, so the newest one ends up at the top, each preceded by
                // a rule.
                for (int aqui = 0; aqui < hTest.size(); aqui++) {
                    anterior = "<hr>"+hTest.get(aqui) + anterior;
                }

                // cadena is cleared before being appended, so Test receives an empty string.
                cadena="";
                Test.add(cadena);

                ponermcm(anterior);


                alertDialog.dismiss();

            }
        });


        bcero.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "0";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });

        buno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "1";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bdos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "2";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        btres.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "3";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });

        bcuatro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "4";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bcinco.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "5";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bseis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "6";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bsiete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "7";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bocho.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "8";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bnueve.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                coeftemporal = coeftemporal + "9";
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });

        bc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Two separators in a row become ";0;", so an empty slot is read as 0, e.g. "12;"
                // then ";" gives "12;0;".
                coeftemporal = coeftemporal+";";
                coeftemporal = coeftemporal.replace(";;",";0;");
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bborrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Backspace on an empty entry does nothing.
                if (coeftemporal.length() > 0) {
                    coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                    tit3.setText("\n" + coeftemporal+ "_\n");
                    tit2.setText(Html.fromHtml("<br>"+pintafact(coeftemporal)+"<br>"));
                }
            }
        });
        alertDialog.show();

    }

    void preguntaporlaserie(){

        AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);
        View dadialogo2 = getLayoutInflater().inflate(R.layout.content_dialog_suma, null);
        coeftemporal="";
        TextView titulozeta = (TextView) dadialogo2.findViewById(R.id.ztitu);
        titulozeta.setText(lidioma[idioma][87]);
        TextView tdesde = (TextView) dadialogo2.findViewById(R.id.zdesde);
        tdesde.setText(lidioma[idioma][88]);
        TextView thasta = (TextView) dadialogo2.findViewById(R.id.zhasta);
        thasta.setText(lidioma[idioma][89]);

        final Button bini = (Button) dadialogo2.findViewById(R.id.zdatoini);
        bini.setText(Integer.toString(zini));

        final Button bfin = (Button) dadialogo2.findViewById(R.id.zdatofir);
        bfin.setText(Integer.toString(zfin));

        Button bvuelvesin = (Button) dadialogo2.findViewById(R.id.bvuelvesin);
        final Button bvuelvecn = (Button) dadialogo2.findViewById(R.id.bvuelvecn);

        vvv = (WebView)  dadialogo2.findViewById(R.id.webViewsuma);

        // The range shown is whatever zini and zfin held when the dialog opened.
        calcularserie(zini, zfin);

        builder.setView(dadialogo2);
        final AlertDialog alertDialog = builder.create();


        bini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anadirnini(bini);


            }
        });
        bfin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                anadirnfin(bfin);

            }
        });


        // Closes without writing anything to history.
        bvuelvesin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });

        bvuelvecn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses cadena and resultadoserie as left by the last calcularserie run.
                teto="<h1 style=\"color:blue;\" >" + lidioma[idioma][87] +"</h1>" +
                        "<big>&Sigma;</big><small>[" +zini+","+zfin+ "]</small> " +cadena + "<br>" +
                        "&Sigma; = "+ resultadoserie;

// guardo en histórico
                hTest.add(teto);
                anterior ="";
                for (int aqui = 0; aqui < hTest.size(); aqui++) {
                    anterior = "<hr>"+hTest.get(aqui) + anterior;
                }

                cadena="";
                Test.add(cadena);

                ponermcm(anterior);

                // The sum becomes the working result and hayserie records that it came from a
                // series.
                resultus=resultadoserie;
                hayserie =true;

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }















}
