package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.function.Function;

public class Inicio extends Activity {

    //la pila de escrituras y de funciones
    public String cadena = ""; //escribe en modo movil
    public String cadenab = "";
    public String anterior = "";
    public String informe_html = "";
    public String previo = "Rad.<hr>";
    public String chivorad = "Rad", chivoinv = "Inv", chivotri = "Hyp";
    public String funcion = "";
    public String cadenapanel = "";
    public String coeftemporal;
    int cuarentayocho = 55;
    int cuarentaynueve = 20;

    public List<String> Test = new ArrayList<>();
    public List<String> hTest = new ArrayList<>();
    List<String> memos = new ArrayList<>();
    List<String> memos2 = new ArrayList<>();

    List<String> memocte = new ArrayList<>();

    List<String> memofx = new ArrayList<>();


    //las expresiones para calcular
    String funcionaria, funcionario;
    Expression esp;
    String txtfn = "";
    String txtmn = "";
    double resultus = 0, xvalor = 0;
    boolean hazalgo = false;
    int lugar = 0;
    String dellugar = "";
    boolean funciona = false, sevenpi = false, sevepanel2 = false;
    boolean sepuecte = false;
    boolean chivoeliminacte = false;
    boolean chivoeliminafx = false;
    boolean severoot = false;
    boolean cambiablex = false;
    boolean dibujable = false;
    boolean resultadobueno = false;
    boolean dibujonotaylor = true;
    //los vectores con los números complejos
    double rre[], iim[];
    double[] coef;
    //los colores para las curvas
    String colores[] = {"blue", "red", "green", "Yellow", "magenta", "cyan", "white", "gray"};
    //los elmentos para limpiar
    final List<String> memocte2 = new ArrayList<>();
    final List<String> memofx2 = new ArrayList<>();
    //variables para el cuadro de dibujo
    double
            h = 0,
            w = 0, mw = 0, mh = 0, uw = 0, uh = 0, wp = 10, hp = 10;
    double xmax, xmin, ymax, ymin;
    public Canvas canvas;
    //el contenedor de los bitabas
    public Bitmap cuadro;
    public ImageView pizarra;
    public Paint paint_n = new Paint();
    public double x = 0, y = 0, dx = 0.00001, escx = 1, escy = 1, xant = 0, yant = 0, yy = 0;
    private float mPreviousX0, mPreviousX1, mPreviousY0, mPreviousY1, previodudu;
    private float getescalex = 1, getescaley = 1;
    double mx, my;
    int n;
    boolean chivoundedo = false, moviendo = false, valoresendib = false, textomeno = true;
    public String TextoPubli = "http://www.examplesoft.example";
    /**
     * The tolerance is 1e-10.
     */
    double eerror = Math.pow(10, -10);
    String TextoTaylor1 = "", TextoTaylor2 = "";
    String monomio = "x^î";
    String foryhtml = "";
    WebView vvv;

    double[] fac = new double[50];
    //--------------
    //los idiomas
    //---------------
    int idioma = 1;
    String lidioma[][] = new String[4][100];
    //---------
    //permisos
    //---------
    boolean permisos = false;
    boolean unavez = false;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    //--------
    //Polinomios
    //--------

    double[] Xx, Yy;

    String coeficientespol = "1,10,43,92";
    String lastre = ""; //las raices nulas
    String teto = "";
    String ecupoli = "";
    /**
     * T starts as 10^-expT, that is 10^-5.
     */
    public double T = 0.00001;
    int expT = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        Idiomar();
        inicializar();
    }


    void dictar() {
        // The folder is created only once permisos is set. The result of mkdirs is not checked.
        if (permisos) {
            String ru = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Examplesoft/Calc/";
            File ruta_sd = new File(ru);
            ruta_sd.mkdirs();
        }
    }

    void inicializar() {
        fac[0] = 1;  //el factorial
        // The table holds 0! through 49!. 49! is about 6.1e62, well inside double range.
        for (int i = 1; i <= 49; i++) fac[i] = fac[i - 1] * i;
        final Spinner spinner2 = (Spinner) findViewById(R.id.bmin);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                // Position 0 is the header entry. Each handled choice resets the selection to 0,
                // so the same item fires again next time, and the reset's own callback lands here
                // as a no-op.
                if (pos == 0) {
                } else {
                    String supotes = spinner2.getSelectedItem().toString();
                    // memos and memos2 are parallel lists. The spinner shows memos2, and the value
                    // at the same index is taken from memos. Both start with "M→", so the indexes
                    // line up.
                    compon(memos.get(pos)); //ya tenemos la función resultante
                    poner();
                    spinner2.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        final Spinner spinner3 = (Spinner) findViewById(R.id.botros);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                if (pos == 0) {
                } else if (pos == 1) {
                    anadircte();
                    spinner3.setSelection(0);

                } else if (pos == 2) {
                    eliminarcte();
                    spinner3.setSelection(0);

                } else {
                    String supotes = spinner3.getSelectedItem().toString();
                    compon(supotes); //ya tenemos la función resultante
                    poner();
                    spinner3.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        final Spinner spinner4 = (Spinner) findViewById(R.id.bfout);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                if (pos == 0) {
                } else if (pos == 1) {
                    eliminafx();
                    spinner4.setSelection(0);

                } else if (pos == 2) {
                    preguntaporelpolinomio();
                    spinner4.setSelection(0);

                } else if (pos == 3) {
                    preguntaporelmcm();
                    spinner4.setSelection(0);

                } else {
                    String trufas = spinner4.getSelectedItem().toString();
                    String fu_real = refunciona(trufas); //ya tenemos la función real
                    anade(fu_real); //la añade a los textos
                    poner();
                    guardafunciones();
                    parpadeofx();
                    spinner4.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        //-----------------------
        //aqui los del cuadro de dibujo
        //-----------------------
        pizarra = (ImageView) findViewById(R.id.fpizarra);
        // The bitmap is a fixed 1000×1000 whatever the view size. mw and mh come to 125, uw and uh
        // to 62.5.
        w = 1000;
        h = 1000;
        mw = w / 8;
        mh = h / 8;
        uw = mw / 2;
        uh = mh / 2;
        cuadro = Bitmap.createBitmap(
                (int) (w),
                (int) (h),
                Bitmap.Config.ARGB_8888
        );             //el bitaba donde quedará el dibujo
        //asignamos el mapa de bits que  pondremos
        pizarra.setImageBitmap(cuadro);
        canvas = new Canvas(cuadro);
        //---------------------
        //arrastre con un dedo, zoom con dos
        //---------------------
        pizarra.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is the index of the last pointer, so it is 0 with one finger, and
                // getX(pointers) then reads the same finger as getX(0).
                int pointers = event.getPointerCount() - 1; //un puntero
                float x1 = event.getX(0);
                float y1 = event.getY(0);
                float x2 = event.getX(pointers);
                float y2 = event.getY(pointers);
                // The switch compares the raw action value.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //se toca la pizarra
                        moviendo = false;
                        if (pointers < 1) {
                            mx = event.getX(0);
                            my = event.getY(0);

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        moviendo = false;
                        // The plot is redrawn when the finger lifts.
                        dibuja();
                        break;

                    case MotionEvent.ACTION_MOVE: //se mueve o se mueven dedos
                        moviendo = false;
                        float deltaXActual = Math.abs(x2 - x1), deltaYActual = Math.abs(y2 - y1);
                        float distanciaXOriginal = Math.abs(mPreviousX1 - mPreviousX0), distanciaYOriginal = Math.abs(mPreviousY1 - mPreviousY0);
                        if (pointers < 1) {
                            // The first move after a pinch only resets mx and my, because
                            // chivoundedo is false there. Otherwise the plot would jump by the
                            // distance to wherever the lifted finger was.
                            if (chivoundedo) {
                                // One-finger drag turns the finger's pixel offset into bitmap
                                // units (w is 1000). y is subtracted because screen y grows
                                // downward.
                                x = x + ((mx - x1) / pizarra.getWidth() * pizarra.getScaleX() / escx) * w;
                                y = y - ((my - y1) / pizarra.getHeight() * pizarra.getScaleY() / escy) * h;
                                dibuja();
                            }
                            chivoundedo = true;
                            mx = x1;
                            my = y1;
                        } else {
                            chivoundedo = false;
                            // Pinch zoom compares the finger gap now with the gap at the previous
                            // event. For example, on a 1000 px wide view going from a 300 px to a
                            // 400 px gap gives (1000-(300-400))/1000 = 1.1, so wp drops from 10 to
                            // about 9.09.
                            float escalaX = ((pizarra.getWidth() - (distanciaXOriginal - deltaXActual)) / pizarra.getWidth()) * pizarra.getScaleX();
                            float escalaY = ((pizarra.getHeight() - (distanciaYOriginal - deltaYActual)) / pizarra.getHeight()) * pizarra.getScaleY();
                            wp = wp / escalaX;
                            hp = hp / escalaY;
                            dibuja();
                        }
                        break;
                }
                // These are stored after every event, so the pinch always compares consecutive
                // events rather than the gesture's start.
                mPreviousY0 = y1;
                mPreviousX0 = x1;
                mPreviousY1 = y2;
                mPreviousX1 = x2;
                return true;
            }
        });

        LinearLayout fondoP = (LinearLayout) findViewById(R.id.fondoP);
        fondoP.setVisibility(View.INVISIBLE);
        memos.add("M→");
        memos2.add("M→");
        Spinner spinner = (Spinner) findViewById(R.id.bmin);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, memos2);
        dataAdapter.setDropDownViewResource(R.layout.custom_m);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(0);

        parpadeo();
        poner();
        leeini();
        leectes();
        leofunciones();
        guardafunciones();
        parpadeofx();
        noverpanel();

        Button b = (Button) findViewById(R.id.bmax);
        b.setBackgroundResource(R.drawable.xnulog);

        // idioma selects the row of lidioma, and the fixed labels here cover values 1 to 3 only.
        if (idioma == 1) {
            Button binglisar = (Button) findViewById(R.id.bidioma);
            binglisar.setText("ESP");
            TextView texpt = (TextView) findViewById(R.id.texpt);
            texpt.setText("Elemento buscado:");
            Button volver = (Button) findViewById(R.id.bvolver);
            volver.setText("Volver");
        } else if (idioma == 2) {
            Button binglisar = (Button) findViewById(R.id.bidioma);
            binglisar.setText("ENG");
            TextView texpt = (TextView) findViewById(R.id.texpt);
            texpt.setText("Element searched:");
            Button volver = (Button) findViewById(R.id.bvolver);
            volver.setText("Return");
        } else if (idioma == 3) {
            Button binglisar = (Button) findViewById(R.id.bidioma);
            binglisar.setText("FRA");
            TextView texpt = (TextView) findViewById(R.id.texpt);
            texpt.setText("Elément recherché:");
            Button volver = (Button) findViewById(R.id.bvolver);
            volver.setText("Retour");

        }
    }


    void preguntaporelpolinomio() {

        experimento();
    }

    void subexperimento(String coefis) {


        // sinlastre also refills the lastre field, which is appended to teto further down. It must
        // run before that append.
        String coefi = sinlastre(coefis);
        // The equation is drawn from the unstripped coefficients, so the zero terms still appear.
        ecupoli = pintaecu(coefis);

        String sep[] = coefi.split(",");
        int S = sep.length;


        // At least two coefficients must remain after stripping. Otherwise only the message at
        // lidioma[idioma][56] is shown.
        if (S > 1) {

            double[] aim = new double[sep.length];
            double[] re = new double[sep.length]; //para los coeficientes

            // The stored coefficients are replaced only when the input got past the check above.
            coeficientespol = coefis;
            for (int i = 0; i < sep.length; i++) {
                double coef = cuantoes(sep[i]);
                re[i] = coef;
            }

            double[] rre = new double[re.length]; //raices re
            double[] iim = new double[re.length]; //raices im

            double alfa = -1, beta = -1;
            teto = ecupoli + "\n" + lidioma[idioma][55];

            Bairstow(re, alfa, beta, rre, iim);

            teto = teto + lastre;

            // teto is shown as HTML, so line breaks become <br>.
            teto = teto.replace("\n", "<br>");


        } else {
            teto = lidioma[idioma][56];

        }

        hTest.add(teto);
        anterior = "";
        // The history is rebuilt with each entry placed in front of the previous ones, so the
        // newest appears first, each preceded by <hr>.
        for (int i = 0; i< hTest.size(); i++) {
            anterior = "<hr>" +  hTest.get(i) + anterior;
        }
        cadena = "";
        Test.add("");
        severoot = true;
        poner();
        guardaini();

    }

    // quita los coeficientes nulos del final y anota en lastre las raíces nulas
    public String sinlastre(String coe) {

        String coeficien = coe;

        double lin = 0;
        String laraiz = "x<sub><small>";

        lastre = "";
        int grado = 0;
        String[] valores = coeficien.split(",");
        int grad = valores.length - 1;
        // Inside these loops h is the local index, not the canvas height field.
        for (int h = grad; h>= 0; h--) {

            // The list is scanned from its last entry back. Each trailing zero coefficient is
            // recorded in lastre as a zero root labelled with its index, and the scan stops at the
            // first nonzero value.
            lin = cuantoes(valores[h]);
            if (lin == 0) {
                lastre = lastre + "\n" + laraiz + h + "</small></sub>= 0.0";

            } else {
                grado = h;
                break;
            }
        }
        // If every coefficient is zero, grado stays 0 and only the first entry is returned, so the
        // caller sees a single coefficient.
        String coeficienfino = "";
        for (int h = 0; h<=grado; h++) {
            if (h == 0) {
                coeficienfino = valores[h];
            } else {
                coeficienfino = coeficienfino + "," + valores[h];
            }

        }

        return coeficienfino;
    }

    /**
     * exp4j's one-name constructor declares a function with a single argument, so only args[0] is
     * read.
     */
    Function zetta = new Function("ζ") {

        @Override
        public double apply(double[] args) {
            return Zeta(args[0]);
        }
    };

    Function gamma = new Function("Γ") {

        @Override
        public double apply(double[] args) {
            return gama(args[0]);
        }
    };

    Function frac = new Function("frac") {

        @Override
        public double apply(double[] args) {
            // Uses floor, so negative inputs give a value in [0,1). For example, frac(-2.3) = 0.7.
            return args[0] - Math.floor(args[0]);

        }
    };


    Function ent = new Function("int") {

        @Override
        public double apply(double[] args) {
            // floor rounds toward minus infinity, so int(-2.3) is -3, not -2.
            return Math.floor(args[0]);

        }
    };


    Function ashy = new Function("ash") {

        @Override
        public double apply(double[] args) {
            // ln(x + sqrt(x²+1)), defined for every real x.
            return Math.log(args[0] + Math.sqrt(args[0] * args[0] + 1));

        }
    };

    Function achy = new Function("ach") {

        @Override
        public double apply(double[] args) {
            // ln(x + sqrt(x²-1)). For x below 1 the square root yields NaN.
            return Math.log(args[0] + Math.sqrt(args[0] * args[0] - 1));

        }
    };

    Function athy = new Function("ath") {

        @Override
        public double apply(double[] args) {
            // ½·ln((1+x)/(1-x)). x = 1 divides by zero and gives infinity. For |x| > 1 the log
            // argument is negative and the result is NaN.
            return Math.log((args[0] + 1) / (1 - args[0])) / 2;


        }
    };

    Function sendeg = new Function("sendeg") {

        @Override
        public double apply(double[] args) {
            // The factor is π/180, converting degrees to radians.
            return Math.sin((args[0]) * 0.0174532925199433);

        }
    };


    Function cosdeg = new Function("cosdeg") {

        @Override
        public double apply(double[] args) {
            return Math.cos((args[0]) * 0.0174532925199433);

        }
    };


    Function tandeg = new Function("tandeg") {

        @Override
        public double apply(double[] args) {
            return Math.tan((args[0]) * 0.0174532925199433);

        }
    };


    Function sengra = new Function("sengra") {

        @Override
        public double apply(double[] args) {
            // The factor is π/200, converting gradians to radians.
            return Math.sin((args[0]) * 0.015707963267949);

        }
    };


    Function cosgra = new Function("cosgra") {

        @Override
        public double apply(double[] args) {
            return Math.cos((args[0]) * 0.015707963267949);

        }
    };


    Function tangra = new Function("tangra") {

        @Override
        public double apply(double[] args) {
            return Math.tan((args[0]) * 0.015707963267949);

        }
    };


    Function asendeg = new Function("asendeg") {

        @Override
        public double apply(double[] args) {
            // Dividing by π/180 returns the angle in degrees.
            return Math.asin(args[0]) / 0.0174532925199433;

        }
    };


    Function acosdeg = new Function("acosdeg") {

        @Override
        public double apply(double[] args) {
            return Math.acos(args[0]) / 0.0174532925199433;

        }
    };


    Function atandeg = new Function("atandeg") {

        @Override
        public double apply(double[] args) {
            return Math.atan(args[0]) / 0.0174532925199433;

        }
    };

    Function asengra = new Function("asengra") {

        @Override
        public double apply(double[] args) {
            // Dividing by π/200 returns the angle in gradians.
            return Math.asin(args[0]) / 0.015707963267949;

        }
    };


    Function acosgra = new Function("acosgra") {

        @Override
        public double apply(double[] args) {
            return Math.acos(args[0]) / 0.015707963267949;

        }
    };


    Function atangra = new Function("atangra") {

        @Override
        public double apply(double[] args) {
            return Math.atan(args[0]) / 0.015707963267949;

        }
    };

    boolean hayserie = false;

    double ddx = 0.01, xa = 0, xb = 0;
    boolean hacerderivada = false, hacerintedral = false, regresionable = false, derivable = false;
    int grado = 8;
    double pm = 0;
    List<Double> yvalores = new ArrayList<>();
    List<Double> xvalores = new ArrayList<>();
    String rectader = "";
    String resultintegra = "";
    boolean infinitus = false;
    boolean chof = false;
    String textomcm = "";
    int zini = 1;
    int zfin = 100;
    double resultadoserie = 0;


}
