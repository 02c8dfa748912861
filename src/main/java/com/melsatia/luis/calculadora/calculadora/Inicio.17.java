package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Inicio extends Activity {
    
    /**
     * 1e-10 is the starting tolerance for the iteration in calculaPolinomio.
     */
    double eerror=Math.pow(10,-10); // Error mas pequeño aceptable
    String monomio="x^î";
    int idioma=1;
    String[][] lidioma;
    int grado;

    public double x =0.0, y=0.0;

    void publicidad4(final String ello){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialodView = getLayoutInflater().inflate(R.layout.activity_diadia,null);
        TextView atitu =  dialodView.findViewById(R.id.atitu);
        String cadena=lidioma[idioma][49]+"<div style =\"text-align: justify;\">"+lidioma[idioma][50]+"</div>";
        atitu.setText(Html.fromHtml(cadena));
        final Button aboton3 = (Button) dialodView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][7]);
        final Button aboton2 = (Button) dialodView.findViewById(R.id.aboton2);
        aboton2.setText(lidioma[idioma][8]);
        TextView adato=dialodView.findViewById(R.id.adato);

        adato.setVisibility(View.INVISIBLE);
        dialogBuilder.setView(dialodView);
        final AlertDialog alertDialog = dialogBuilder.create();
        aboton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ello is appended as the URL fragment.
                String uri = "https://calculator-help.example/2018/11/calculadora-en-android-instrucciones.html#"+ello;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
                alertDialog.dismiss();

            }
        });
        aboton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public void aderivada(View view) {

    }

    public void aintegral(View view) {
    }

    public void adxvalor(View view) {
    }

    public class PolRegresion{

        // datos input
        private double[] x; // datos en x de los datos
        private double[] y; // datos en y de los datos
        private int nDatos;  // numero de datos a ajustar

        // datos necesarios donde almacenar informacion
        public int grado; // grado del polinomio
        public double[] a; // aqui se almacenaran los coeficientes del polinomio
        double[][] m; // matriz del sistema
        double[] t; // terminos independientes del sistema

        // constructor, en el que se introducen los puntos que se quieren ajustar
        public PolRegresion(double x[], double y[], int grado){
            this.x=x;
            this.y=y;
            // The point count comes from x, so y must be at least as long.
            this.nDatos=x.length;
            this.grado=grado;
            // There are grado+1 coefficients. Grado 2 gives a[0], a[1] and a[2].
            t=new double[grado+1];
            m=new double[grado+1][grado+1];
            a=new double[grado+1];

        }

        // construye el sistema de ecuaciones normales del ajuste
        private void coeficientes(){
            // sumas de las potencias de x
            double[] ecuacion=new double[2*grado+1];
            // Sums of x^0 through x^(2*grado) over all points. With grado=2 there are five sums.
            for(int i=0;i<=2*grado;i++){
                double dato=0;
                for(int k=0;k<nDatos;k++){
                    dato+=potencia(x[k],i);
                }
                ecuacion[i]=dato;
            }
            // terminos independientes
            for(int j=0;j<=grado;j++){
                double dato=0;
                for(int k=0;k<nDatos;k++){
                    dato+=potencia(x[k],j)*y[k];
                }
                t[j]=dato;
            }
            // Genera la matriz (grado+1)x(grado+1)
            for (int j=0; j <= grado; j++){
                for (int i=0; i <= grado; i++){
                    // m[j][i] depends only on i+j. With grado=2 it uses sums 0..4, which is why
                    // ecuacion has 2*grado+1 entries.
                    m[j][i]=ecuacion[i+j];
                }
            }
        }

        private double potencia(double x,int potencia){
            // Plain powers are used while monomio keeps its initial value. Otherwise fi is used.
            if(monomio.equals("x^î")){
                return Math.pow(x,potencia);
            }else{
                return fi(x,potencia);
            }
        }

        public void calculaPolinomio(){

            coeficientes();

            //Normaliza la matriz
            for (int i = 0; i <= grado; i++) {
                // Each row is divided by its diagonal and negated, so that a[i] = t[i] + sum of
                // m[i][j]*a[j]. A zero diagonal, such as with no data, gives infinities or NaN.
                double divisor = m[i][i];
                for (int j = 0; j <= grado; j++) {
                    m[i][j] = -m[i][j] / divisor;
                }
                t[i] = t[i] / divisor;
                // The diagonal is zeroed so it drops out of the sums in the iteration.
                m[i][i] = 0.0;
            }


            //Inicia variables
            double[] xtrial=new double[grado+1]; // variable temporal
            // The starting guess is t[0] for the constant term and zero for all others.
            for (int i = 0; i <= grado; i++) { // primer termino independiente, el resto ceros
                if (i == 0) {
                    xtrial[0] = t[0];
                } else {
                    xtrial[i] = 0.0;
                }
            }
            //Algoritmo iteración
            double limite = eerror;
            //Ejecuta cuando no se alcance la exactitud (datos de entrada y salida mayor error)
            do {
                // The tolerance grows by 0.01% on each pass, so a slowly converging system still
                // stops. After 10,000 passes it is about 1e-10 * e ≈ 2.7e-10.
                limite=limite*1.0001;
                double limitek=0.0;
                // Proceso de cálculo
                for (int i = 0; i <= grado; i++) {
                    // Gauss-Seidel step: a[j] for j<i already holds this pass's value, while
                    // xtrial[j] for j>i holds the previous pass's value.
                    a[i] = t[i];
                    for (int j = 0; j < i; j++) {
                        a[i] += m[i][j] * a[j];
                    }
                    for (int j = i + 1; j <= grado; j++) {
                        a[i] += m[i][j] * xtrial[j];
                    }
                    // This is the squared relative change of the coefficient. If a[i] is 0 the
                    // result is NaN or infinity. NaN never exceeds limitek, so that coefficient is
                    // then ignored in the check.
                    double limiti = Math.pow((a[i] - xtrial[i]) / a[i], 2);
                    if (limiti>limitek) limitek=limiti;
                }
                // guarda la iteracion y comprueba el error del bucle
                for (int i = 0; i <= grado; i++) {
                    xtrial[i] = a[i];
                }
                if (limitek<=limite) break;
            } while (true);

        }
    }

    public static class SignedDecimalKeyListener extends NumberKeyListener {
        private static final char[] CHARACTERS = new char[] {
                '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.','E', };

        private char[] mAccepted;
        private static SignedDecimalKeyListener sInstance;

        @Override
        protected char[] getAcceptedChars() {
            return mAccepted;
        }

        private SignedDecimalKeyListener() {
            mAccepted = CHARACTERS;
        }

        /**
         * One shared instance is created on the first call.
         */
        public static SignedDecimalKeyListener getInstance() {
            if (sInstance != null)
                return sInstance;

            sInstance = new SignedDecimalKeyListener();
            return sInstance;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // super.filter returns null when every character is accepted. Otherwise it returns the
            // accepted characters only.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            // Negative sign only at the first position, no decimal point at the first position
            if (dstart > 0 && source.equals("-") || dstart == 0 && source.equals(".")) {
                // Returning an empty sequence drops the typed text.
                SpannableStringBuilder builder = new SpannableStringBuilder(source, start, end);
                builder.delete(start, end);
                return builder;
            }

            // Only one decimal point before the cursor
            if (source.equals(".")){
                for (int i=dend-1;i>0;i--){
                    if (source.equals((String.valueOf(dest.charAt(i))))){
                        SpannableStringBuilder builder = new SpannableStringBuilder(source, start, end);
                        builder.delete(start, end);
                        return builder;
                    }
                }
            }

            return out;
        }
    }
    public void cambiaprecision(){
    }

    boolean esnumero(char caracter){
        // 'E' is accepted so exponent notation can be typed.
        if (caracter=='E'){
            return true;
        }else {
            if ((caracter >= '0') && (caracter <= '9') || (caracter == '.') || (caracter == '-'))
                return true;
            else {
                return false;
            }
        }
    }

    /**
     * Truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
     */
    int fix(double dmax){// Parte entera, truncando hacia cero
        int imax;
        if (dmax>0){
            imax=(int)(dmax);
        }else{
            imax=-(int)(-dmax);
        }
        return imax;
    }
}
