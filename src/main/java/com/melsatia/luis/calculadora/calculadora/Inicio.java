/*
 * Runs a scientific calculator screen on Android. Button handlers grow the expression string
 * cadena. resultado() rewrites its display symbols into exp4j syntax through reconoce and builds
 * the Expression esp with the custom functions declared here. poner() then renders the expression,
 * its result and the history as HTML in a WebView. Plotting, integration, numerical derivatives,
 * Taylor-style fits and series sums all evaluate through f(), which reuses esp, so resultado must
 * already have built it from the current cadena. Side tools find polynomial roots by Bairstow's
 * method and factor integers for lcm and gcd; constants, saved functions and settings persist in
 * three text files in the app's files directory, and every label comes from the lidioma table row
 * chosen by idioma.
 */
package com.melsatia.luis.calculadora.calculadora;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

/**
 * Calculator screen. Per-language labels come from lidioma[idioma][n], filled by Idiomar, so every
 * index used here must exist in each language row.
 *
 * Screen state is shared by the drawing methods. World coordinates map to canvas pixels through
 * xmin/ymin, escx/escy and the margins mw/mh, with h as the canvas height.
 */
public class Inicio extends Activity {


    //la pila de escrituras y de funciones
    public String cadena = ""; //escribe en modo movil
    /**
     * Postfix reading of cadena. resultado() builds it by popping the stack that Functionz
     * produces and wraps it in <i>; poner shows it under the expression only in RPN mode
     * (sevenpi).
     */
    public String cadenab = "";
    /**
     * HTML of the history shown below the current line. Every rebuild starts empty and prepends
     * "<hr>" plus each hTest entry in order, so the newest entry ends up on top.
     */
    public String anterior = "";
    /**
     * Complete HTML page last composed for the main WebView. poner, ponnerpoli and ponermcm each
     * overwrite it and load it from a Runnable posted 10 ms later. That Runnable reads the field
     * when it runs, so when two pages are composed in quick succession the later one is shown.
     */
    public String informe_html = "";
    /**
     * Mode header placed above the expression. poner rebuilds it on every call from chivotri,
     * chivoinv, chivorad and sevenpi.
     */
    public String previo = "Rad.<hr>";
    /**
     * Each flag holds the text its button shows, which names the mode a tap would switch to, not
     * the active one. chivotri "Hyp" therefore means trigonometric functions are active and "Tri"
     * hyperbolic ones. chivoinv "Inv" means direct functions and "Dir" inverse ones. chivorad is
     * the angle unit (Rad, Deg or Gra) that the trig keys insert.
     */
    public String chivorad = "Rad", chivoinv = "Inv", chivotri = "Hyp";
    /**
     * Copy of cadena that poner keeps only while the line evaluates and contains x; otherwise it
     * is emptied.
     */
    public String funcion = "";
    /**
     * Text typed into the side panel while sevepanel2 is true. anade and compon append here
     * instead of to cadena, and adel and aac edit this text.
     */
    public String cadenapanel = "";
    /**
     * Edit buffer shared by every keypad dialog. Each dialog reloads it when it opens and reads it
     * back through cuantoes on '=', so a dialog opened on top of another overwrites it. The
     * precision dialog saves and restores it for that reason.
     */
    public String coeftemporal;
    /**
     * Font size in pixels for the WebView headings; body text uses three quarters of it.
     * textomenor lowers it only while it is above 20, and guardaini stores it as the first line of
     * Inicio.dat.
     */
    int cuarentayocho = 55;
    /**
     * Text size for labels drawn on the graph canvas. textomenor2 lowers it only while it is above
     * 10; it is stored as the second line of Inicio.dat.
     */
    int cuarentaynueve = 20;

    /**
     * Undo stack of cadena states. anade pushes the whole new string and compon pushes one state
     * per character, so adel steps back one push at a time.
     */
    public List<String> Test = new ArrayList<>();
    /**
     * History entries as HTML, oldest first. aigual, subexperimento, the lcm dialog and the series
     * dialog append to it; adel removes the last entry.
     */
    public List<String> hTest = new ArrayList<>();
    /**
     * Memory values as strings. Index 0 holds the "M→" header, and amemo inserts each new value at
     * index 1, so the newest value comes first.
     */
    List<String> memos = new ArrayList<>();
    /**
     * Displayed copy of memos for the memory spinner. actualizamenoria2 rounds each value with
     * resultado3 and leaves out values equal to 0.
     */
    List<String> memos2 = new ArrayList<>();

    /**
     * Constants spinner list. Indices 0 to 2 are language labels (header, add, remove) that
     * leectes rebuilds; user constants start at index 3. guardarctes starts writing at index 3, so
     * the labels are not written to the file.
     */
    List<String> memocte = new ArrayList<>();

    /**
     * Function spinner list. Indices 0 to 3 are the header and the remove, roots and lcm/gcd
     * entries; saved functions start at index 4, which is where guardafunciones starts writing.
     */
    List<String> memofx = new ArrayList<>();


    //las expresiones para calcular
    String funcionaria, funcionario;
    /**
     * Expression built by resultado() from the current cadena. f() only resets x on it and
     * evaluates, so every plot, integral, fit and series uses whatever resultado built last.
     */
    Expression esp;
    String txtfn = "";
    String txtmn = "";
    /**
     * resultus is the value of the last '=' and feeds Ans, memory and new constants. xvalor is the
     * value given to x when the line is evaluated, the centre of the graph when it opens, and the
     * expansion point of the Taylor fits.
     */
    double resultus = 0, xvalor = 0;
    boolean hazalgo = false;
    int lugar = 0;
    String dellugar = "";
    /**
     * funciona: the line is a valid function of x and can be saved. sevenpi: RPN mode, which shows
     * cadenab. sevepanel2: the side panel is open and key input goes to cadenapanel.
     */
    boolean funciona = false, sevenpi = false, sevepanel2 = false;
    /**
     * Set when the side panel was opened to add a constant, so aok saves cadenapanel into memocte.
     */
    boolean sepuecte = false;
    /**
     * True while a constant is being chosen for removal. adel and aac ignore key presses
     * meanwhile, and aok performs the removal.
     */
    boolean chivoeliminacte = false;
    /**
     * True while a function is being chosen for removal; aok acts on it when the panel is
     * confirmed.
     */
    boolean chivoeliminafx = false;
    boolean severoot = false;
    /**
     * True while the x value is being edited in the panel; poner then parses the panel text into
     * xvalor each time it runs.
     */
    boolean cambiablex = false;
    /**
     * Set by poner when the line is a valid function of x. adibuja and ataylor refuse to open the
     * graph window without it.
     */
    boolean dibujable = false;
    /**
     * Outcome of the last resultado() call: false when the expression failed to build or evaluate,
     * or evaluated to NaN.
     */
    boolean resultadobueno = false;
    /**
     * True for the plain graph window and false for the Taylor window. The fa, fb and fdx buttons
     * and the checkbox change meaning with it, and dibuja takes a different branch.
     */
    boolean dibujonotaylor = true;
    //los vectores con los números complejos
    double rre[], iim[];
    /**
     * Coefficients of the last fitted polynomial, constant term first, as powers of x-xvalor.
     * deriva3 and deriva3b write it; dibuja2, textofun and textofun2 read it.
     */
    double[] coef;
    //los colores para las curvas
    String colores[] = {"blue", "red", "green", "Yellow", "magenta", "cyan", "white", "gray"};
    //los elmentos para limpiar
    final List<String> memocte2 = new ArrayList<>();
    /**
     * Display form of memofx, with subscript tags turned into single characters by desfunciona; it
     * is the function spinner's adapter data.
     */
    final List<String> memofx2 = new ArrayList<>();
    //variables para el cuadro de dibujo
    double
            h = 0,
            w = 0, mw = 0, mh = 0, uw = 0, uh = 0, wp = 10, hp = 10;
    /**
     * Visible world window. dibuja recomputes it on each draw from the centre x, the vertical
     * offset y and the spans wp and hp.
     */
    double xmax, xmin, ymax, ymin;
    /**
     * Canvas that draws into the bitmap cuadro. Every graph routine paints here and then hands
     * cuadro back to the ImageView.
     */
    public Canvas canvas;
    //el contenedor de los bitabas
    public Bitmap cuadro;
    /**
     * ImageView that shows cuadro; its touch listener pans and zooms the graph.
     */
    public ImageView pizarra;
    public Paint paint_n = new Paint();
    /**
     * x is the world x at the centre of the window and y an extra vertical offset. dx is the
     * sampling step (wp/500, set by dibuja), and escx and escy are pixels per world unit. xant,
     * yant and yy carry the previous sample while line segments are drawn.
     */
    public double x = 0, y = 0, dx = 0.00001, escx = 1, escy = 1, xant = 0, yant = 0, yy = 0;
    /**
     * Pointer positions of the previous touch event. They are compared with the current ones to
     * turn a change in two-finger spread into a zoom factor.
     */
    private float mPreviousX0, mPreviousX1, mPreviousY0, mPreviousY1, previodudu;
    private float getescalex = 1, getescaley = 1;
    /**
     * Last single-finger position; the next move computes the pan distance from it.
     */
    double mx, my;
    /**
     * Coefficient count of the polynomial still being deflated inside Bairstow; it drops by two
     * for each quadratic factor removed.
     */
    int n;
    /**
     * chivoundedo becomes true after the first single-finger move, so that move only records a
     * position. valoresendib mirrors the display-values checkbox and adds text labels to marked
     * points. textomeno selects whether the text-size key shrinks or grows the font.
     */
    boolean chivoundedo = false, moviendo = false, valoresendib = false, textomeno = true;
    public String TextoPubli = "http://www.examplesoft.example";
    /**
     * Starting convergence limit for PolRegresion's iteration; the loop raises it slightly on
     * every pass.
     */
    double eerror = Math.pow(10, -10);
    String TextoTaylor1 = "", TextoTaylor2 = "";
    /**
     * Template for one term of the fitted polynomial, with x for the variable and î for the power.
     * The value "x^î" means plain powers, for which PolRegresion uses Math.pow; any other template
     * goes through fi().
     */
    String monomio = "x^î";
    String foryhtml = "";
    WebView vvv;

    /**
     * Factorials 0! to 49!, filled at start-up. textofun multiplies coef[i] by fac[i] to show each
     * term as a value over i!.
     */
    double[] fac = new double[50];
    //--------------
    //los idiomas
    //---------------
    int idioma = 1;
    /**
     * Message table indexed [language][message]. Row 0 is not filled, and Idiomar fills messages 1
     * to 92 of rows 1 to 3.
     */
    String lidioma[][] = new String[4][100];
    //---------
    //permisos
    //---------
    boolean permisos = false;
    /**
     * unavez records that the permission check already ran in this save attempt, so a repeat call
     * returns the earlier answer.
     */
    boolean unavez = false;
    /**
     * Request code passed to requestPermissions and expected back in onRequestPermissionsResult.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    //--------
    //Polinomios
    //--------

    double[] Xx, Yy;

    /**
     * Polynomial coefficients as typed, comma separated, highest degree first, which is how
     * pintaecu reads them. They are stored as the fourth line of Inicio.dat and prefill the roots
     * editor.
     */
    String coeficientespol = "1,10,43,92";
    /**
     * Set by sinlastre: one HTML line "x_k = 0.0" per trailing zero coefficient, later appended to
     * the root list.
     */
    String lastre = ""; //las raices nulas
    /**
     * HTML for the roots, lcm/gcd or series result before it goes into hTest. Bairstow appends the
     * roots to it.
     */
    String teto = "";
    /**
     * Display form of the polynomial, built by pintaecu.
     */
    String ecupoli = "";
    /**
     * Relative error target for Bairstow's corrections, 10^-expT, with expT kept between 2 and 10
     * by leeini and the precision dialog. The errors are in percent, so for expT = 5 the iteration
     * stops once r and s each change by less than 0.00001 % of their value.
     */
    public double T = 0.00001;
    /**
     * Precision exponent, stored as the fifth line of Inicio.dat and shown on the precision key as
     * "1+E-" followed by its value.
     */
    int expT = 5;


    /**
     * Idiomar runs before inicializar because inicializar already reads lidioma for spinner
     * entries and labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        Idiomar();
        inicializar();
    }


    /**
     * Creates the export folder under external storage only when permission was granted; mkdirs
     * leaves an existing folder as it is.
     */
    void dictar() {
        if (permisos) {
            String ru = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/";
            File ruta_sd = new File(ru);
            ruta_sd.mkdirs();
        }
    }

    void inicializar() {
        // Factorial table built by fac[i] = fac[i-1]·i, so fac[4] = 24; all 50 values fit in a
        // double.
        fac[0] = 1;  //el factorial
        for (int i = 1; i <= 49; i++) fac[i] = fac[i - 1] * i;
        // Memory spinner: picking a stored value inserts its characters into the line through
        // compon.
        final Spinner spinner2 = (Spinner) findViewById(R.id.bmin);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                // Position 0 is the header entry and does nothing. Resetting the selection to 0
                // inside this listener fires it again with 0, which lands here harmlessly.
                if (pos == 0) {
                } else {
                    compon(memos.get(pos)); //ya tenemos la función resultante
                    poner();
                    // A Spinner only reports a selection when it changes, so returning to the
                    // header lets the same value be picked again later.
                    spinner2.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Constants spinner: position 1 adds a constant, 2 removes one, and any other entry is
        // inserted by its text. π and e are later turned into numbers by reconoce.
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
                    // The selected text is inserted one character per undo state.
                    String supotes = spinner3.getSelectedItem().toString();
                    compon(supotes); //ya tenemos la función resultante
                    poner();
                    spinner3.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Function spinner: 1 removes a saved function, 2 opens the polynomial roots editor, 3 the
        // lcm/gcd tool; any other entry is appended to the line.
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
                    // The spinner shows the desfunciona form, so refunciona restores the subscript
                    // tags before the text is appended. The list is then saved again and the
                    // spinner blinks.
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
        // The graph is drawn on a fixed 1000 × 1000 bitmap whatever the screen size, and the
        // ImageView scales it.
        w = 1000;
        h = 1000;
        // Margins: mw and mh are one eighth of the size (125 px) on the left and bottom, uw and uh
        // half that (62.5 px) on the right and top. The plotting area is therefore 1000 - 125 -
        // 62.5 = 812.5 px each way.
        mw = w / 8;
        mh = h / 8;
        uw = mw / 2;
        uh = mh / 2;
        // ARGB_8888 bitmap that receives every drawing; guardadib2 saves this same bitmap as PNG.
        cuadro = Bitmap.createBitmap(
                (int) (w),
                (int) (h),
                Bitmap.Config.ARGB_8888
        );             //el bitaba donde quedará el dibujo
        //asignamos el mapa de bits que  pondremos
        pizarra.setImageBitmap(cuadro);
        // All drawing goes through this canvas, so it must exist before the first dibuja.
        canvas = new Canvas(cuadro);
        //---------------------
        //arrastre con un dedo, zoom con dos
        //---------------------
        pizarra.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index of the last pointer, 0 with one finger. x2 and y2 read that pointer, so
                // with one finger they equal x1 and y1.
                int pointers = event.getPointerCount() - 1; //un puntero
                float x1 = event.getX(0);
                float y1 = event.getY(0);
                float x2 = event.getX(pointers);
                float y2 = event.getY(pointers);
                // getAction() is compared without masking, so only plain DOWN, UP and MOVE codes
                // match. Other events, such as a second finger going down, skip the switch and
                // only update the stored positions.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //se toca la pizarra
                        moviendo = false;
                        // Records the finger position as the start of a pan.
                        if (pointers < 1) {
                            mx = event.getX(0);
                            my = event.getY(0);

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        moviendo = false;
                        // Lifting the finger redraws the whole graph, including the
                        // singular-points search.
                        dibuja();
                        break;

                    case MotionEvent.ACTION_MOVE: //se mueve o se mueven dedos
                        moviendo = false;
                        float deltaXActual = Math.abs(x2 - x1), deltaYActual = Math.abs(y2 - y1);
                        float distanciaXOriginal = Math.abs(mPreviousX1 - mPreviousX0), distanciaYOriginal = Math.abs(mPreviousY1 - mPreviousY0);
                        // One finger pans; two or more fingers zoom.
                        if (pointers < 1) {
                            if (chivoundedo) {
                                // Pan: the finger's movement in view pixels becomes bitmap pixels
                                // (times w over the view width) and then world units (divided by
                                // escx). With a 500 px wide view showing the 1000 px bitmap at
                                // scale 1, a 50 px drag gives 50/500·1000 = 100 bitmap px, which
                                // at escx = 81.25 moves x by about 1.23. The vertical case works
                                // the same way with the opposite sign.
                                x = x + ((mx - x1) / pizarra.getWidth() * pizarra.getScaleX() / escx) * w;
                                y = y - ((my - y1) / pizarra.getHeight() * pizarra.getScaleY() / escy) * h;
                                dibuja();
                            }
                            // Set after the first move so that later moves have a valid previous
                            // position; the zoom branch clears it again.
                            chivoundedo = true;
                            mx = x1;
                            my = y1;
                        } else {
                            chivoundedo = false;
                            // Zoom factor from the change in finger spread since the previous
                            // event. Fingers moving from 200 to 250 px apart in a 500 px wide view
                            // give (500 - (200 - 250))/500 = 1.1.
                            float escalaX = ((pizarra.getWidth() - (distanciaXOriginal - deltaXActual)) / pizarra.getWidth()) * pizarra.getScaleX();
                            float escalaY = ((pizarra.getHeight() - (distanciaYOriginal - deltaYActual)) / pizarra.getHeight()) * pizarra.getScaleY();
                            // Dividing the spans by the factor makes spreading the fingers zoom
                            // in: wp = 10 becomes about 9.09 in the example.
                            wp = wp / escalaX;
                            hp = hp / escalaY;
                            dibuja();
                        }
                        break;
                }
                // Stored after every event so the next MOVE compares with the latest spread.
                mPreviousY0 = y1;
                mPreviousX0 = x1;
                mPreviousY1 = y2;
                mPreviousX1 = x2;
                return true;
            }
        });

        // The graph window starts hidden; adibuja and ataylor show it.
        LinearLayout fondoP = (LinearLayout) findViewById(R.id.fondoP);
        fondoP.setVisibility(View.INVISIBLE);
        // Both memory lists start with their header, so index 0 never holds a value.
        memos.add("M→");
        memos2.add("M→");
        Spinner spinner = (Spinner) findViewById(R.id.bmin);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, memos2);
        dataAdapter.setDropDownViewResource(R.layout.custom_m);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(0);

        // Start-up order: leeini reads the saved language before leectes and leofunciones build
        // their labels in it, and the function file is rewritten from the loaded list right away.
        parpadeo();
        poner();
        leeini();
        leectes();
        leofunciones();
        guardafunciones();
        parpadeofx();
        noverpanel();

        // The memory-store key starts greyed; aigual restores its look after the first '='.
        Button b = (Button) findViewById(R.id.bmax);
        b.setBackgroundResource(R.drawable.xnulog);

        // Labels set in code for each language: the language key, the panel title and the return
        // key.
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


    /**
     * Opens the polynomial editor; the coefficients confirmed there reach subexperimento.
     */
    void preguntaporelpolinomio() {

        experimento();
    }

    /**
     * Solves P(x) = 0 for coefis (comma separated, highest degree first) and adds the root list to
     * the history. For example, "1,-3,2" is x²-3x+2 and gives x1 = 2 and x2 = 1; the order comes
     * from how Bairstow reverses and then inverts the roots.
     */
    void subexperimento(String coefis) {


        // Trailing zero coefficients are stripped first, and their roots x = 0 are recorded in
        // lastre; the display form is still built from the full input.
        String coefi = sinlastre(coefis);
        ecupoli = pintaecu(coefis);

        String sep[] = coefi.split(",");
        int S = sep.length;


        // With fewer than two coefficients left there is nothing to solve, so the no-solution
        // message (56) replaces the root list.
        if (S > 1) {

            double[] re = new double[sep.length]; //para los coeficientes

            // The full input, zeros included, is kept for the next opening and saved by guardaini
            // below.
            coeficientespol = coefis;
            for (int i = 0; i < sep.length; i++) {
                double coef = cuantoes(sep[i]);
                re[i] = coef;
            }

            double[] rre = new double[re.length]; //raices re
            double[] iim = new double[re.length]; //raices im

            // Bairstow starts from the quadratic factor x² + x + 1, that is r = s = -1.
            double alfa = -1, beta = -1;
            teto = ecupoli + "\n" + lidioma[idioma][55];

            // Fills rre and iim and appends the roots to teto. re is overwritten during deflation.
            Bairstow(re, alfa, beta, rre, iim);

            // Zero roots come after the others, labelled with the position of the zero coefficient
            // they came from.
            teto = teto + lastre;

            teto = teto.replace("\n", "<br>");


        } else {
            teto = lidioma[idioma][56];

        }

        // The entry joins the history and anterior is rebuilt newest first. severoot makes the
        // next poner draw the roots page instead of the calculator page.
        hTest.add(teto);
        anterior = "";
        for (int i = 0; i< hTest.size(); i++) {
            anterior = "<hr>" +  hTest.get(i) + anterior;
        }
        cadena = "";
        Test.add("");
        severoot = true;
        poner();
        // Persists coeficientespol together with the other settings.
        guardaini();

    }

    // quita los coeficientes nulos del final y anota en lastre las raíces nulas
    public String sinlastre(String coe) {

        String coeficien = coe;

        double lin = 0;
        String laraiz = "x<sub><small>";

        // lastre is rebuilt from scratch on each call.
        lastre = "";
        int grado = 0;
        String[] valores = coeficien.split(",");
        int grad = valores.length - 1;
        // Walks from the last coefficient (the constant term) towards the first and stops at the
        // first nonzero one. For "1,2,0,0", positions 3 and 2 are zero, lastre gets x_3 = 0.0 and
        // x_2 = 0.0, and "1,2" is returned. An empty or unparsable entry counts as zero through
        // cuantoes. The last coefficient handed on is therefore nonzero.
        for (int h = grad; h>= 0; h--) {

            lin = cuantoes(valores[h]);
            if (lin == 0) {
                lastre = lastre + "\n" + laraiz + h + "</small></sub>= 0.0";

            } else {
                grado = h;
                break;
            }
        }
        String coeficienfino = "";
        // Rejoins positions 0 to grado with commas. When every coefficient is zero, grado stays 0
        // and only the first entry is returned.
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
     * exp4j function ζ(s), a partial sum computed by Zeta.
     */
    Function zetta = new Function("ζ") {

        @Override
        public double apply(double[] args) {
            return Zeta(args[0]);
        }
    };

    /**
     * Γ(a) through gama, which gives (a-1)! for a whole a, so Γ(5) = 24.
     */
    Function gamma = new Function("Γ") {

        @Override
        public double apply(double[] args) {
            return gama(args[0]);
        }
    };

    /**
     * Fractional part by floor, always in [0, 1): frac(-2.3) = 0.7, not -0.3.
     */
    Function frac = new Function("frac") {

        @Override
        public double apply(double[] args) {
            return args[0] - Math.floor(args[0]);

        }
    };


    /**
     * Rounds down rather than toward zero, so int(-2.3) = -3.
     */
    Function ent = new Function("int") {

        @Override
        public double apply(double[] args) {
            return Math.floor(args[0]);

        }
    };


    /**
     * Inverse hyperbolic sine by its logarithm formula; defined for every real input.
     */
    Function ashy = new Function("ash") {

        @Override
        public double apply(double[] args) {
            return Math.log(args[0] + Math.sqrt(args[0] * args[0] + 1));

        }
    };

    /**
     * Inverse hyperbolic cosine by its logarithm formula. Below 1 the square root is NaN, and
     * resultado then reports the line as invalid.
     */
    Function achy = new Function("ach") {

        @Override
        public double apply(double[] args) {
            return Math.log(args[0] + Math.sqrt(args[0] * args[0] - 1));

        }
    };

    /**
     * Inverse hyperbolic tangent as half the log of (1+a)/(1-a): ath(0.5) = ln(3)/2 ≈ 0.5493. At a
     * = 1 the double division gives infinity rather than an exception.
     */
    Function athy = new Function("ath") {

        @Override
        public double apply(double[] args) {
            return Math.log((args[0] + 1) / (1 - args[0])) / 2;


        }
    };

    /**
     * Degree-mode sine: the argument is multiplied by a fixed factor before Math.sin, which works
     * in radians. The cos and tan variants use the same factor, and the three inverse variants
     * divide their result by it, so asendeg(sendeg(t)) returns t whenever the scaled t lies in
     * Math.asin's range.
     */
    Function sendeg = new Function("sendeg") {

        @Override
        public double apply(double[] args) {
            return Math.sin((args[0]) * 0.0174532925199433);

        }
    };


    /**
     * Degree-mode cosine, same factor as sendeg.
     */
    Function cosdeg = new Function("cosdeg") {

        @Override
        public double apply(double[] args) {
            return Math.cos((args[0]) * 0.0174532925199433);

        }
    };


    /**
     * Degree-mode tangent, same factor as sendeg.
     */
    Function tandeg = new Function("tandeg") {

        @Override
        public double apply(double[] args) {
            return Math.tan((args[0]) * 0.0174532925199433);

        }
    };


    /**
     * Gra-mode functions follow the same pattern with a smaller factor. asengra and the other gra
     * inverses divide by it, so each pair undoes itself within the principal range.
     */
    Function sengra = new Function("sengra") {

        @Override
        public double apply(double[] args) {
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


    /**
     * Inverse degree-mode functions: the Math.asin, acos and atan results divided by the degree
     * factor. Inputs outside [-1, 1] give NaN for the first two.
     */
    Function asendeg = new Function("asendeg") {

        @Override
        public double apply(double[] args) {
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

    /**
     * Inverse gra-mode functions, dividing by the gra factor.
     */
    Function asengra = new Function("asengra") {

        @Override
        public double apply(double[] args) {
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

    /**
     * Set when the series dialog's result is taken. The next resultado() call returns
     * resultadoserie once and clears it, whichever caller makes that call.
     */
    boolean hayserie = false;

    /**
     * ddx is the step for numerical integration, differentiation and the derivation fit, 0.01 by
     * default. xa and xb are the integration bounds; both 0 means unset, and integrable then takes
     * the visible x range.
     */
    double ddx = 0.01, xa = 0, xb = 0;
    /**
     * hacerderivada and hacerintedral toggle the derivative and integral overlays in the graph
     * window; regresionable and derivable record which Taylor fit dibuja must redraw.
     */
    boolean hacerderivada = false, hacerintedral = false, regresionable = false, derivable = false;
    /**
     * Degree of the Taylor fits; the degree dialog keeps it between 3 and 20.
     */
    int grado = 8;
    /**
     * Midpoint of the visible x range, stored by the fit routines.
     */
    double pm = 0;
    /**
     * Samples of the last curve drawn, kept in step: xvalores holds x and yvalores holds f(x)-y.
     * dibuja scans them for sign changes and extrema.
     */
    List<Double> yvalores = new ArrayList<>();
    List<Double> xvalores = new ArrayList<>();
    /**
     * Tangent equation text from calculadx; it is added to the singular-points list.
     */
    String rectader = "";
    /**
     * Integral result text from calculaintegral, also added to the singular-points list.
     */
    String resultintegra = "";
    boolean infinitus = false;
    /**
     * Set by f() and fi(): true when the last evaluation threw, in which case they returned 0.
     */
    boolean chof = false;
    /**
     * Last lcm/gcd HTML from pintafact; the lcm dialog stores it in the history.
     */
    String textomcm = "";
    /**
     * Series bounds, both inclusive, 1 to 100 by default.
     */
    int zini = 1;
    int zfin = 100;
    /**
     * Sum from the last calcularserie run, picked up through hayserie.
     */
    double resultadoserie = 0;

    // Bairstow's method; each root found is then replaced by its reciprocal and appended to teto.
    public void Bairstow(double[] a, double r, double s, double[] rre, double[] iim) {
        // Coefficients in a are read with a[k] multiplying x^k, the reverse of the typed order.
        // Bairstow therefore solves the reversed polynomial, whose roots are the reciprocals of
        // the typed polynomial's roots, and the closing loop inverts them back.
        int i;
        double deter, dr, ds, errorr = 1., errors = 1.;
        // The root arrays are shared with the fields. Root k goes to index k, in slots 1 to
        // degree, and slot 0 stays unused.
        this.rre = rre;
        this.iim = iim;

        // n counts coefficients, one more than the degree.
        n = a.length;
        double[] b = new double[n];
        double[] c = new double[n];

        // Each outer pass extracts one quadratic factor x² - r·x - s and deflates by it, while the
        // degree is at least 3 (n > 3).
        for (int iteracion = 0; iteracion < 100 && n > 3; iteracion++) {
            // Each factor gets at most 100 passes: a parameter that tends to 0 never meets the
            // relative error test.
            int pasos = 0;
            do {
                // b receives the quotient and remainder of dividing by x² - r·x - s, with b[0] and
                // b[1] the remainder. c holds the values used as partial derivatives of that
                // remainder with respect to r and s.
                Division_Derivada(a, b, c, r, s, n);

                // Newton step on r and s, solving the 2×2 system by Cramer's rule; deter is its
                // determinant.
                deter = c[2] * c[2] - c[3] * c[1];
                if (deter != 0) {
                    dr = (-b[1] * c[2] + b[0] * c[3]) / deter;
                    ds = (-b[0] * c[2] + b[1] * c[1]) / deter;
                    r += dr;
                    s += ds;

                    if (r != 0)
                        errorr = Math.abs(dr / r) * 100;
                    if (s != 0)
                        errors = Math.abs(ds / s) * 100;
                } else {
                    // A singular system perturbs r and s and resets the outer counter, so the
                    // search restarts from the new factor.
                    r = 1 + (r * 5);
                    s += 1;
                    iteracion = 0;
                }
            } while ((errorr > T || errors > T) && ++pasos < 100);

            // The two roots of the converged factor go to slots n-1 and n-2.
            raices(r, s, rre, iim, n);
            n -= 2;

            // Deflation: the quotient b[2..] becomes the polynomial for the next pass, two degrees
            // lower.
            for (i = 0; i < n; i++)
                a[i] = b[i + 2];
            if (n < 4)
                break;
        }

        // The remaining quadratic is solved directly. Dividing by a[2] turns a0 + a1·x + a2·x²
        // into the form x² - r·x - s, with r = -a1/a2 and s = -a0/a2. For "1,-3,2", a = {1, -3, 2}
        // gives r = 1.5 and s = -0.5, hence the roots 1 and 0.5 of the reversed polynomial.
        if (n == 3) {
            raices(-a[1] / a[2], -a[0] / a[2], rre, iim, n);
        } else {
            // The remaining linear factor a0 + a1·x gives the root -a0/a1 in slot n-1, with its
            // imaginary part set to zero.
            rre[n - 1] = -a[0] / a[1];
            n--;
            iim[n] = 0;
        }
        //FINAL
        double modulo;
        // Inverts each root as 1/z = conj(z)/|z|²: real part over the squared modulus, imaginary
        // part negated. In the example, 0.5 becomes 2 and 1 stays 1, which are the roots of
        // x²-3x+2. A zero modulus is replaced by 1 so the division is defined.
        for (int iter = 1; iter < rre.length; iter++) {
            modulo = (rre[iter] * rre[iter]) + (iim[iter] * iim[iter]);
            if (modulo == 0) {
                modulo = 1;
            }
            this.rre[iter] = rre[iter] / modulo;
            this.iim[iter] = -(iim[iter] / modulo);
            // Roots are printed as floats. A positive imaginary part gets an explicit "+", while a
            // negative one already carries its sign.
            if (this.iim[iter] == 0) {
                teto += "\nx<sub><small>" + iter + "</small></sub>= " + (float) (this.rre[iter]);
            } else if (this.iim[iter] > 0) {
                teto += "\nx<sub><small>" + iter + "</small></sub>= " + (float) (this.rre[iter]) + " +" + (float) (this.iim[iter]) + "i";
            } else {
                teto += "\nx<sub><small>" + iter + "</small></sub>= " + (float) (this.rre[iter]) + " " + (float) (this.iim[iter]) + "i";
            }
        }
    }

    /**
     * Synthetic division of a (first n coefficients) by x² - r·x - s, from the top coefficient
     * down: b[i] = a[i] + r·b[i+1] + s·b[i+2]. The same recurrence applied to b gives c. Only the
     * first n entries are touched, so the arrays may be longer than n after deflation.
     */
    public void Division_Derivada(double[] a, double[] b, double[] c, double r, double s, int n) {
        b[n - 1] = a[n - 1];
        b[n - 2] = a[n - 2] + b[n - 1] * r;
        c[n - 1] = b[n - 1];
        c[n - 2] = b[n - 2] + c[n - 1] * r;

        for (int i = n - 3; i >= 0; i--) {
            b[i] = a[i] + b[i + 1] * r + b[i + 2] * s;
            c[i] = b[i] + c[i + 1] * r + c[i + 2] * s;
        }
    }

    /**
     * Roots of x² - r·x - s are (r ± √(r²+4s))/2. For r = 1.5 and s = -0.5 the discriminant is
     * 0.25 and the roots are 1 and 0.5. A zero or negative discriminant gives the pair r/2 ±
     * i·√(-delta)/2, whose imaginary part is 0 for a double root.
     */
    public void raices(double r, double s, double[] rre, double[] iim, int n) {
        double delta = (r * r) + (4 * s);

        if (delta > 0) {
            rre[n - 1] = (r + Math.sqrt(delta)) / 2;
            rre[n - 2] = (r - Math.sqrt(delta)) / 2;
            iim[n - 1] = 0;
            iim[n - 2] = 0;
        } else {
            rre[n - 1] = r / 2;
            rre[n - 2] = rre[n - 1];
            iim[n - 1] = Math.sqrt(-delta) / 2;
            iim[n - 2] = -iim[n - 1];
        }
    }

    /**
     * Reloads the main WebView and, 10 ms later, loads teto as the page.
     */
    void ponprov(){
        final WebView wv=((WebView) findViewById(R.id.webView));
        wv.reload();
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wv.loadDataWithBaseURL("", teto, "text/html", "UTF-8", null);
            }
        }, 10);

    }

    /**
     * HTML display of the polynomial for the editor and the roots page. Coefficient i multiplies
     * x^(degree-i), so the first entry is the highest power. "1,-3,2" gives <b>P(x):x²-3x+2=0</b>
     * once spaces are removed and "+-" folded; "1,0" gives x=0 because the trailing "+=" folds to
     * "=". Typed ';' separators are accepted as commas.
     */
    public String pintaecu(String ecuacion) {
        ecuacion = ecuacion.replace(";", ",");
        String[] coeficientes = ecuacion.split(",");

        int grado = coeficientes.length - 1;
        ecuacion = "<b>P(x): ";

        for (int i = 0; i <= grado; i++) {
            int gradito = grado - i;

            // Zero-valued entries, including empty or unparsable ones, are written as "0" so the
            // term tests below skip them.
            if (cuantoes(coeficientes[i]) == 0){
                coeficientes[i]="0";
            }
            // A coefficient equal to 1 is left out in front of a power of x but kept for the
            // constant term.
            if (cuantoes(coeficientes[i]) == 1 && gradito != 0) {
                coeficientes[i] = "";
            }
            if (gradito > 1 && !coeficientes[i].equals("0")){
                ecuacion += coeficientes[i] + "x<sup><small>" + gradito + "</small></sup>+" ;
            }
            if (gradito == 1 && !coeficientes[i].equals("0")){
                ecuacion += coeficientes[i] + "x" + "+" ;
            }
            if (gradito == 0 && !coeficientes[i].equals("0")){
                ecuacion += coeficientes[i];
            }
        }
        ecuacion += " = 0</b>";
        ecuacion=ecuacion.replace(" ","").replace("+-","-").replace("+=","=");
        return ecuacion;
    }

    /**
     * Every term after the first adds a leading "+". The replace chain at the end is relied on to
     * fold these sign runs.
     */
    public String pintaecucalc(String ecua) {
        // Builds the same polynomial as exp4j text for the saved function list. For example,
        // "1,-3,2" becomes x^2-3*x+2 after the clean-up chain.
        ecua = ecua.replace(";", ",");
        String[] coeficientes = ecua.split(",");
        int grado = coeficientes.length - 1;
        String ecuacion = "";

        for(int i=0;i<=grado;i++){
            int pindongo =grado-i;
            if(cuantoes(coeficientes[i])==0){
                coeficientes[i]="0";
            }
            // Values equal to 1 are normalised to "1" so the later removal of a whole "1*" drops
            // them.
            if(cuantoes(coeficientes[i])==1){
                coeficientes[i]="1";
            }
            if(pindongo>1&&!coeficientes[i].equals("0"))
                if(i==0) {
                    ecuacion += coeficientes[i] + "*x^" + pindongo;
                }
                else{
                    ecuacion += "+" + coeficientes[i] + "*x^" + pindongo;
                }
            if(pindongo==1&&!coeficientes[i].equals("0"))
                ecuacion += "+" + coeficientes[i] + "*x";
            if(pindongo==0&&!coeficientes[i].equals("0"))
                ecuacion += "+" + coeficientes[i];
        }
        // The regular expression removes a "1*" at the start or after a sign, unless that sign
        // follows an E. So -1*x becomes -x, while a coefficient such as 2E-1 keeps "2E-1*x".
        ecuacion=ecuacion.replace(" ","").replace("+-","-").replace("+=","=").replace("+*","+").replaceAll("(^|(?<!E)[+-])1\\*","$1").replace("++","+");
        return ecuacion;
    }


    /**
     * Writes the saved functions one per line, starting at index 4 so the four label entries are
     * left out, and ignores any error. The spinner is rebuilt afterwards.
     */
    void guardafunciones(){
        try {
            File f = new File(getFilesDir().getAbsolutePath() + "/Funciones.dat");
            OutputStreamWriter escribefichero =
                    new OutputStreamWriter(new FileOutputStream(f));
            for (int i = 4; i < memofx.size(); i++) {
                escribefichero.write(memofx.get(i) + "\n");
            }
            escribefichero.close();
        }catch (Exception e){}
        adaptafunciones();
    }

    /**
     * Rebuilds the four label entries in the current language, then appends each line of
     * Funciones.dat.
     */
    void leofunciones() {
        try {
            memofx.clear();
            memofx.add("F→");
            memofx.add(lidioma[idioma][3]);
            memofx.add(lidioma[idioma][53]);
            memofx.add(lidioma[idioma][80]);
            FileReader f = new FileReader(getFilesDir().getAbsolutePath() + "/Funciones.dat");
            BufferedReader b = new BufferedReader(f);
            while (true) {
                String cadena = b.readLine();
                if (cadena == null) break;
                memofx.add(cadena);
            }
            f.close();
        } catch (Exception k) {
            guardafunciones();
            memofx.clear();
            memofx.add("F→");
            memofx.add(lidioma[idioma][3]);
            memofx.add(lidioma[idioma][53]);
            memofx.add(lidioma[idioma][80]);
        }
        adaptafunciones();
    }

    /**
     * The spinner shows the desfunciona form of every entry, with the header selected.
     */
    void adaptafunciones(){
        Spinner bfout = ((Spinner) findViewById(R.id.bfout));
        memofx2.clear();
        for (int i=0;i<memofx.size();i++) {
            memofx2.add(desfunciona(memofx.get(i)));
        }
        ArrayAdapter<String> fuenteDatos4 = new ArrayAdapter<String>(Inicio.this,
                android.R.layout.simple_spinner_item, memofx2);
        fuenteDatos4.setDropDownViewResource(R.layout.custom_fx);
        bfout.setAdapter(fuenteDatos4);
        bfout.setSelection(0);
    }

    /**
     * Saves the current line as a new function; duplicates are kept.
     */
    void anadirfx(){
        memofx.add(cadena);
        guardafunciones();
    }

    /**
     * Panel variant of function removal. It fills the panel spinner with two labels followed by
     * memofx entries from index 3 and greys the keypad; aok performs the removal.
     */
    void eliminafx2(){
        final Spinner spin3 = ((Spinner) findViewById(R.id.sexpt));

        findViewById(R.id.vexpt).setVisibility(View.INVISIBLE);
        findViewById(R.id.sexpt).setVisibility(View.VISIBLE);

        List<String> memocte2=new ArrayList<>();
        memocte2.clear();
        memocte2.add(lidioma[idioma][45]);
        memocte2.add(lidioma[idioma][46]);
        for(int q=3;q<memofx.size();q++){
            memocte2.add(desfunciona(memofx.get(q)));
        }
        ArrayAdapter<String> fuenteDatos = new ArrayAdapter<String>(Inicio.this, android.R.layout.simple_spinner_item, memocte2);
        fuenteDatos.setDropDownViewResource(R.layout.custom_aux);
        spin3.setAdapter(fuenteDatos);
        chivoeliminafx=true;
        rjeanumeros();
        verpanel();
        spin3.setSelection(0);
    }

    /**
     * Dialog for removing a saved function. Its list holds two labels (choose, reset) followed by
     * the saved functions in display form.
     */
    void eliminafx(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.activity_diaspin, null);
        ((TextView) dialogview.findViewById(R.id.stitu)).setText(lidioma[idioma][74]);
        Button tbutton0= ((Button) dialogview.findViewById(R.id.sboton3));
        tbutton0.setText(lidioma[idioma][28]);
        final Button tbutton1= ((Button) dialogview.findViewById(R.id.sboton2));
        tbutton1.setText(lidioma[idioma][3]);
        final Spinner belijo = ((Spinner) dialogview.findViewById(R.id.sdato));

        // A local list, separate from the memocte2 field that the constant dialogs use.
        final List<String> memocte2=new ArrayList<>();
        memocte2.clear();
        memocte2.add(lidioma[idioma][45]);
        memocte2.add(lidioma[idioma][46]);
        for(int q=4;q<memofx.size();q++){
            memocte2.add(desfunciona(memofx.get(q)));
        }
        ArrayAdapter<String> fuenteDatos = new ArrayAdapter<String>(Inicio.this, android.R.layout.simple_spinner_item, memocte2);
        fuenteDatos.setDropDownViewResource(R.layout.custom_aux);
        belijo.setAdapter(fuenteDatos);
        chivoeliminafx=true;

        belijo.setSelection(0);
        builder.setView(dialogview);
        final AlertDialog dialog = builder.create();

        tbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chivoeliminafx=false;
                int posministro = belijo.getSelectedItemPosition();
                String lataspin = belijo.getSelectedItem().toString();
                // Position 0 is the prompt and removes nothing; position 1 resets the list to its
                // labels.
                if(posministro==0){
                    Toast.makeText(getApplicationContext(), lidioma[idioma][72], Toast.LENGTH_SHORT).show();

                }else if(posministro==1){
                    memofx.clear();
                    memofx.add("F→");
                    memofx.add(lidioma[idioma][3]);
                    memofx.add(lidioma[idioma][53]);
                    memofx.add(lidioma[idioma][80]);
                    guardafunciones();
                    parpadeofx();
                }else {
                    // Any other choice rebuilds memofx from the display list and drops every entry
                    // whose text equals the chosen one. The surviving entries are stored in
                    // display form, and refunciona turns them back when one is picked.
                    memofx.clear();
                    memofx.add("F→");
                    memofx.add(lidioma[idioma][3]);
                    memofx.add(lidioma[idioma][53]);
                    memofx.add(lidioma[idioma][80]);
                    for (int i = 2; i < memocte2.size(); i++) {
                        if (!memocte2.get(i).equals(lataspin)) {
                            memofx.add(memocte2.get(i));
                        }else{
                            Toast.makeText(getApplicationContext(), lidioma[idioma][62]+lataspin, Toast.LENGTH_SHORT).show();
                        }
                    }
                    guardafunciones();
                    parpadeofx();
                }
                dialog.dismiss();
            }
        });

        tbutton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Panel variant of adding a constant. It preloads the last result unless that is 0 and shows
     * the text field instead of the spinner; aok saves the constant.
     */
    void anadircte2(){
        verpanel();
        sepuecte=true;
        final TextView ptitu1= ((TextView) findViewById(R.id.texpt));
        cadenapanel=resultus+"";
        ptitu1.setText(lidioma[idioma][47]);
        if(cuantoes(cadenapanel)==0) cadenapanel="";
        ((TextView) findViewById(R.id.vexpt)).setText(cadenapanel);
        findViewById(R.id.sexpt).setVisibility(View.INVISIBLE);
        findViewById(R.id.vexpt).setVisibility(View.VISIBLE);
    }

    /**
     * Keypad dialog for a new constant, prefilled with the last result unless that is 0.
     */
    void anadircte(){
        if (resultus==0){
            coeftemporal="";
        }else{
            coeftemporal= resultus+"";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.activity_dialogop, null);
        ((TextView) dialogview.findViewById(R.id.ptitu1)).setText(lidioma[idioma][47]);
        ((TextView) dialogview.findViewById(R.id.ptitu2)).setVisibility(View.INVISIBLE);
        final TextView tit3=((TextView) dialogview.findViewById(R.id.ptitu3));
        tit3.setText(coeftemporal+"_");
        Button tbutton0= ((Button) dialogview.findViewById(R.id.pb0));
        Button tbutton1= ((Button) dialogview.findViewById(R.id.pb1));
        Button tbutton2= ((Button) dialogview.findViewById(R.id.pb2));
        Button tbutton3= ((Button) dialogview.findViewById(R.id.pb3));
        Button tbutton4= ((Button) dialogview.findViewById(R.id.pb4));
        Button tbutton5= ((Button) dialogview.findViewById(R.id.pb5));
        Button tbutton6= ((Button) dialogview.findViewById(R.id.pb6));
        Button tbutton7= ((Button) dialogview.findViewById(R.id.pb7));
        Button tbutton8= ((Button) dialogview.findViewById(R.id.pb8));
        Button tbutton9= ((Button) dialogview.findViewById(R.id.pb9));
        Button tbuttonFlot= ((Button) dialogview.findViewById(R.id.pbE));
        Button tbuttonPun= ((Button) dialogview.findViewById(R.id.pbpunto));
        Button tbuttonMenos= ((Button) dialogview.findViewById(R.id.pbmenos));
        Button tbutton5n= ((Button) dialogview.findViewById(R.id.pbnor));
        Button tboton8B= ((Button) dialogview.findViewById(R.id.pb_del));
        Button tboton8inst= ((Button) dialogview.findViewById(R.id.pinst));
        Button tboton8coma= ((Button) dialogview.findViewById(R.id.pcoma));
        tboton8coma.setVisibility(View.INVISIBLE);
        Button tbigual= ((Button) dialogview.findViewById(R.id.pbigual));
        Button tprecision= ((Button) dialogview.findViewById(R.id.pprecision));
        tprecision.setVisibility(View.INVISIBLE);
        tit3.setTextSize(25);
        tit3.setPadding(0,20,0,20);
        builder.setView(dialogview);
        final AlertDialog dialog = builder.create();

        tboton8inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publicidad4("ctes");
                dialog.dismiss();
            }
        });

        tbutton5n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // '=' appends the buffer as typed to the constants, saves the list and blinks the
        // constants spinner.
        tbigual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cadenapanel=coeftemporal;
                memocte.add(cadenapanel);
                guardarctes();
                parpadeocte();
                dialog.dismiss();
            }
        });

        // Keypad rules shared by these dialogs: digits append, E and '.' are accepted only while
        // absent from the buffer, '-' is always appended, and delete drops the last character.
        // Text that cuantoes cannot parse later counts as 0.
        tbuttonFlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!coeftemporal.contains("E")) {
                    coeftemporal +="E";
                    tit3.setText(coeftemporal + "_");
                }
            }
        });

        tbuttonMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="-";
                tit3.setText(coeftemporal + "_");
            }
        });

        tbutton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="0";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="1";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="2";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="3";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="4";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="5";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="6";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="7";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="8";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="9";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbuttonPun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!coeftemporal.contains(".")) {
                    coeftemporal += ".";
                    tit3.setText(coeftemporal + "_");
                }
            }
        });
        // Delete does nothing on an empty buffer.
        tboton8B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coeftemporal.length()>0){
                    coeftemporal=coeftemporal.substring(0,coeftemporal.length()-1);
                    tit3.setText(coeftemporal+"_");}
            }
        });
        dialog.show();
    }

    /**
     * Panel variant of constant removal. It lists two labels and then the constants from memocte
     * index 3 in the shared memocte2 field, which aok reads.
     */
    void eliminarcte2() {
        final Spinner sc = (Spinner) findViewById(R.id.sexpt);
        View c = findViewById(R.id.vexpt);
        c.setVisibility(View.INVISIBLE);
        sc.setVisibility(View.VISIBLE);
        memocte2.clear();
        memocte2.add(lidioma[this.idioma][44]);
        memocte2.add(lidioma[this.idioma][46]);
        for(int b=3;b<memocte.size();b++){
            memocte2.add(memocte.get(b));
        }
        ArrayAdapter<String> ca4 =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,memocte2);
        ca4.setDropDownViewResource(R.layout.custom_aux);
        sc.setAdapter(ca4);
        rjeanumeros();
        chivoeliminacte=true;
        verpanel();
        sc.setSelection(0);
    }

    /**
     * Dialog for removing a constant. memocte2 holds two labels followed by the user constants, so
     * list position p ≥ 2 corresponds to memocte index p+1.
     */
    void eliminarcte() {
        AlertDialog.Builder builder =new AlertDialog.Builder(Inicio.this);
        LayoutInflater inflater =getLayoutInflater();
        View dialog_layout=inflater.inflate(R.layout.activity_diaspin,null);
        TextView ti = (TextView) dialog_layout.findViewById(R.id.stitu);
        ti.setText(lidioma[this.idioma][75]);
        Button secancelar =(Button) dialog_layout.findViewById(R.id.sboton3);
        secancelar.setText(lidioma[this.idioma][28]);
        Button sgrabar = (Button) dialog_layout.findViewById(R.id.sboton2);
        sgrabar.setText(lidioma[this.idioma][3]);
        final Spinner belijo = (Spinner) dialog_layout.findViewById(R.id.sdato);
        memocte2.clear();
        memocte2.add(lidioma[this.idioma][44]);
        memocte2.add(lidioma[this.idioma][46]);
        for(int b=3;b<memocte.size();b++){
            memocte2.add(memocte.get(b));
        }
        ArrayAdapter<String> ca4 =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,memocte2);
        ca4.setDropDownViewResource(R.layout.custom_aux);
        belijo.setAdapter(ca4);
        chivoeliminacte=true;
        belijo.setSelection(0);
        builder.setView(dialog_layout);
        final AlertDialog alertDialog=builder.create();
        sgrabar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chivoeliminacte=false;
                int bien = belijo.getSelectedItemPosition();
                // memocte is rebuilt from scratch: the three labels first, then the surviving
                // constants. Position 0, the header, leaves it as it was.
                if (bien > 0) {
                    memocte.clear();
                    memocte.add(lidioma[idioma][5]);
                    memocte.add(lidioma[idioma][4]);
                    memocte.add(lidioma[idioma][3]);
                }
                if (bien ==1) {
                    memocte.clear();
                    memocte.add(lidioma[idioma][5]);
                    memocte.add(lidioma[idioma][4]);
                    memocte.add(lidioma[idioma][3]);
                    memocte.add("\u03C0");
                    memocte.add("e");
                    guardarctes();
                    parpadeocte();
                }
                else if (bien >1){
                    // Every list entry except the chosen position is copied back. The comparison
                    // is by position, not text, so an identical constant elsewhere in the list
                    // survives.
                    for (int f = 2; f < memocte2.size(); f++) {
                        int b= f;
                        if(bien != b){
                            memocte.add(memocte2.get(b));
                        }else{
                            Toast.makeText(getApplicationContext(),lidioma[idioma][76]+memocte2.get(b), Toast.LENGTH_SHORT).show();
                        }
                    }
                    guardarctes();
                    parpadeocte();
                }
                alertDialog.dismiss();
            }
        });
        secancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return;
    }

    /**
     * Sets the grey background on the digit, clear and delete keys; desrojear restores them.
     */
    void rjeanumeros(){
        ((Button) findViewById(R.id.b_ac)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b_del)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b1)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b2)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b3)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b4)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b5)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b6)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b7)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b8)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b9)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b0)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bpunto)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bE)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bmenos)).setBackgroundResource(R.drawable.xnulog);

    }

    /**
     * Greys the function and operator keys while the side panel is open; desrojear restores them.
     */
    void rojear(){
        ((Button) findViewById(R.id.bmax)).setBackgroundResource(R.drawable.xnulog);
        ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.brad)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bmas)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bpor)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bdiv)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.babre)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bpecha)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bele)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.braiz)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bsen)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bcos)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.btan)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bln)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.blog)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.blg2)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bfac)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bxx)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b_x)).setBackgroundResource(R.drawable.xnulo);
        ((Spinner) findViewById(R.id.botros)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bigual)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xnulo);
        ((Spinner) findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xnulo);

        ((Button) findViewById(R.id.bint)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.babs)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bans)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bidioma)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.libro)).setBackgroundResource(R.drawable.xnulo);
    }

    /**
     * Restores key backgrounds. The memory, RPN, save-function, plot and Taylor keys get their
     * active look only when memos2 has a value, RPN is on, or the line is a valid function of x,
     * respectively.
     */
    void desrojear(){
        ((Button) findViewById(R.id.bmax)).setBackgroundResource(R.drawable.especial);
        if(memos2.size()>1) {
            ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
        }
        ((Button) findViewById(R.id.brad)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.bmas)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bmenos)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bpor)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bdiv)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.babre)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bpecha)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bele)).setBackgroundResource(R.drawable.operador);

        ((Button) findViewById(R.id.braiz)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bsen)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bcos)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.btan)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.bln)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.blog)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.blg2)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bfac)).setBackgroundResource(R.drawable.funciones);
        if(sevenpi){((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.especial);}
        ((Button) findViewById(R.id.bxx)).setBackgroundResource(R.drawable.xxx);
        ((Button) findViewById(R.id.b_x)).setBackgroundResource(R.drawable.xxx);
        ((Spinner) findViewById(R.id.botros)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bigual)).setBackgroundResource(R.drawable.igual);
        if(funciona){((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xxx);}
        ((Spinner) findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xxx);
        if(dibujable){((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xxx);}
        if(dibujable){((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xxx);}

        ((Button) findViewById(R.id.b_ac)).setBackgroundResource(R.drawable.nar);
        ((Button) findViewById(R.id.b_del)).setBackgroundResource(R.drawable.nar);
        ((Button) findViewById(R.id.b1)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b2)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b3)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b4)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b5)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b6)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b7)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b8)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b9)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b0)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bpunto)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bE)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bmenos)).setBackgroundResource(R.drawable.operador);

        ((Button) findViewById(R.id.bint)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.babs)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.babs)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bans)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.menomeno);
        ((Button) findViewById(R.id.bidioma)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.libro)).setBackgroundResource(R.drawable.instrucciones);
    }

    /**
     * Parses a number and accepts a comma as the decimal mark, so "3,5" gives 3.5. Unparsable text
     * such as "" or "abc", and NaN, give 0, which callers cannot tell apart from a real 0.
     * Exponent forms like "1E5" parse normally.
     */
    public double cuantoes(String x){
        double a=0;
        String xx=x.replaceAll(",",".");
        try{
            a=Double.parseDouble(xx);
        }catch (NumberFormatException e){
            a=0;
        }
        if(Double.isNaN(a)){a=0;}
        return a;
    }

    /**
     * Rebuilds the displayed memory list from memos, rounded by resultado3. Entries equal to 0 are
     * left out.
     */
    void actualizamenoria2(){
        memos2.clear();
        memos2.add("M\u2192");
        int lon=memos.size();
        for(int b=1;b < lon;b++){
            double d =cuantoes(memos.get(b));
            double e =resultado3(d);
            String x= Double.toString(e);
            if(d!=0){
                memos2.add(x);
            }
        }
        Spinner ca=(Spinner) findViewById(R.id.bmin);
        ArrayAdapter<String> ca2 =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,memos2);
        ca2.setDropDownViewResource(R.layout.custom_m);
        ca.setAdapter(ca2);
        ca.setSelection(0);
        parpadeo();
    }

    /**
     * Blinks the memory spinner: its background alternates at 500, 600, 700 and 800 ms from now,
     * all posted to one Handler created on the calling thread.
     */
    void parpadeo(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
            }
        },800);
    }

    /**
     * Same blink on the Inv/Dir key.
     */
    void parpadeoinv(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.especial);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.especial);
            }
        },800);
    }

    /**
     * Same blink on the Hyp/Tri key.
     */
    void parpadeohyp(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.especial);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.especial);
            }
        },800);
    }

    /**
     * Same blink on the function spinner.
     */
    void parpadeofx(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xxx);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xxx);
            }
        },800);
    }

    /**
     * Same blink on the constants spinner.
     */
    void parpadeocte(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.numero);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.numero);
            }
        },800);
    }

    /**
     * Writes the user constants from index 3, one per line, ignoring any error, and rebuilds the
     * spinner.
     */
    void guardarctes(){
        try {
            File fichctes =new File(getFilesDir().getAbsolutePath()+"/Constantes.dat");
            OutputStreamWriter fscoctes=new OutputStreamWriter(new FileOutputStream(fichctes));
            for(int a=3;a<memocte.size();a++){
                fscoctes.write(memocte.get(a) +"\n");
            }
            fscoctes.close();
        } catch(Exception e){
        }
        adaptactes();
    }

    /**
     * Inicio.dat holds five lines: heading size, canvas text size, language, polynomial
     * coefficients and precision exponent. Errors are ignored.
     */
    void guardaini(){
        try {
            File fic =new File(getFilesDir(),"Inicio.dat");
            OutputStreamWriter fsco=new OutputStreamWriter(new FileOutputStream(fic));
            fsco.write(Integer.toString(cuarentayocho) +"\n"+Integer.toString(cuarentaynueve) +"\n"+Integer.toString(idioma)+"\n"+coeficientespol+"\n"+Integer.toString(expT));
            fsco.close();
        } catch(Exception e){
        }
    }


    /** lectura de archivo de textos opciones **/
    void leeini() {
        String linea;
        try {
            File inFile = new File(getFilesDir(), "Inicio.dat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(inFile)));
            // Each line is optional; a short file leaves the remaining settings at their current
            // values.
            if ((linea = reader.readLine()) != null) {
                cuarentayocho = (int) cuantoes(linea);
            }
            if ((linea = reader.readLine()) != null) {
                cuarentaynueve = (int) cuantoes(linea);
            }
            if ((linea = reader.readLine()) != null) {
                idioma = (int) cuantoes(linea);
            }
            if ((linea = reader.readLine()) != null) {
                coeficientespol = linea;
            }
            if ((linea = reader.readLine()) != null) {
                expT = (int) cuantoes(linea);
            }
            reader.close();
            // The exponent is clamped to 2..10 before T is derived, so a stored 12 becomes 10 and
            // T = 1e-10.
            if (expT < 2) expT = 2;
            if (expT > 10) expT = 10;  // limita el exponente de T
            T = Math.pow(10.0, -expT);
        } catch (Exception e) {
/** inicialización ***/
            memocte.add("\u03c0");
            memocte.add("e");
            // On first start, with no file, the defaults are written straight away.
            guardaini();
        }
        // Idiomar runs again here; it only refills the fixed table.
        adaptactes();
        Idiomar();
    }

    /**
     * Rebuilds the constants list: three labels in the current language, then each line of
     * Constantes.dat.
     */
    void leectes() {
        try {
            memocte.clear();
            memocte.add(lidioma[idioma][5]);
            memocte.add(lidioma[idioma][4]);
            memocte.add(lidioma[idioma][3]);
            FileReader reader = new FileReader(getFilesDir().getAbsolutePath() + "/Constantes.dat");
            BufferedReader myReader = new BufferedReader(reader);
            String linea;
            while ((linea = myReader.readLine()) != null) {
                memocte.add(linea);
            }
            reader.close();
        } catch (Exception e) {
            // Without a file, π and e become the default constants and are saved.
            memocte.clear();
            memocte.add(lidioma[idioma][5]);
            memocte.add(lidioma[idioma][4]);
            memocte.add(lidioma[idioma][3]);
            memocte.add("\u03c0");
            memocte.add("e");

            guardarctes();
        }
        adaptactes();
    }

    /**
     * memocte itself is the adapter data, so the spinner shows the labels and constants exactly as
     * stored.
     */
    void adaptactes() {
        Spinner spinner = (Spinner) findViewById(R.id.botros);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, memocte);
        dataAdapter.setDropDownViewResource(R.layout.custom_cte);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(0);
    }
    /**reconocimiento de los simbolos especiales
     convertidos a ingles en los resultados**/

    public String reconoce(String cadenax) {
        // Rewrites display symbols into exp4j syntax. The order matters. The constant e is
        // replaced before any replacement introduces names that contain e (sendeg, cosdeg and the
        // others). Inverse forms are replaced before the direct forms they contain, such as Shˉ¹
        // before Sh and sin<sub>o</sub>ˉ¹ before sin<sub>o</sub>. The base-10 and base-2 logs
        // become a constant times log.
        return cadenax
                .replace("\u03c0", "3.14159265358979")
                .replace("e", "2.71828182845905")
                .replace("\u221a", "sqrt")//raiz cuadrada
                .replace("Sh\u02c9\u00b9", "ash")
                .replace("Ch\u02c9\u00b9", "ach")
                .replace("Th\u02c9\u00b9", "ath")
                .replace("Ch", "cosh")
                .replace("Sh", "sinh")
                .replace("Th", "tanh")
                .replace("log\u2081\u2080", "0.434294481903252*log")
                .replace("ln", "log")
                .replace("log\u2082", "1.44269504088896*log")
                .replace("sin<sub>o</sub>\u02c9\u00b9", "asendeg")
                .replace("cos<sub>o</sub>\u02c9\u00b9", "acosdeg")
                .replace("tan<sub>o</sub>\u02c9\u00b9", "atandeg")
                .replace("sin<sub>g</sub>\u02c9\u00b9", "asengra")
                .replace("cos<sub>g</sub>\u02c9\u00b9", "acosgra")
                .replace("tan<sub>g</sub>\u02c9\u00b9", "atangra")
                .replace("sin<sub>o</sub>", "sendeg")
                .replace("cos<sub>o</sub>", "cosdeg")
                .replace("tan<sub>o</sub>", "tandeg")
                .replace("sin<sub>g</sub>", "sengra")
                .replace("cos<sub>g</sub>", "cosgra")
                .replace("tan<sub>g</sub>", "tangra")
                .replace("cos\u02c9\u00b9", "acos")
                .replace("sin\u02c9\u00b9", "asin")
                .replace("tan\u02c9\u00b9", "atan");
    }

    /**  seudos de las funciones **/
    //Zeta: suma de la serie 1/n^x
    double Zeta(double x) {
        // Partial sum of 1/k^x for k from 1 to 999 999, with no convergence test. For x = 2 the
        // left-out terms add up to about 1/999999; for x ≤ 1 the result is just a large partial
        // sum. Each call costs a million Math.pow evaluations, and plotting repeats it for every
        // sample.
        double fz8 = 0;
        for (int k = 1; k < 1000000; k++) {
            fz8 += 1 / Math.pow(k, x);
        }
        return fz8;
    }

    /**
     * Γ(a) for real a. Whole arguments give (a-1)! by a loop, so gama(5) = 24, while 0, 1 and
     * negative whole numbers give 1.
     */
    double gama(double a) {
        int n;
        double g = 1;
        // Whole-number test: truncation toward zero leaves a unchanged only when a has no
        // fractional part.
        if (fix(a) == a) {
            if (a == 0 || a == 1) g = 1;
            else {
                for (n = 1; n <= (a - 1); n++) g = g * n;
            }
        } else {
            // Above 3, the recurrence Γ(a) = (a-1)·Γ(a-1) lowers a to between 1 and 2 while
            // multiplying g by each lowered value. For a = 4.5 this gives 3.5·2.5·1.5 = 13.125,
            // and times Γ(1.5) ≈ 0.886 that is about 11.63.
            if (a > 3) {
                int pasos = fix(a) - 1;
                for (int z = 1; z <= pasos; z++) {
                    a = a - 1;
                    g = g * a;
                }
                // Truncated infinite product: exp(-c·a)/a times 999 factors (1+a/n)⁻¹·e^(a/n),
                // with c the fixed constant shown.
                double pi = Math.exp(-0.577215664901533 * a) / a;
                for (n = 1; n <= 999; n++) pi = (pi * pou((a / n) + 1, -1) * Math.exp(a / n));
                g = g * pi;
            } else {
                g = Math.exp(a * (-0.577215664901533)) / a;
                for (n = 1; n <= 999; n++) {
                    g = g * pou((a / n) + 1, -1) * Math.exp(a / n);
                }
            }
        }
        return g;
    }

    /**
     * Power that computes a negative exponent as 1/a^(-p); p = 0 gives 1 even when a = 0.
     */
    double pou(double a, double p) {
        if (p == 0) return 1;
        else if (p > 0) return Math.pow(a, p);
        else return 1 / Math.pow(a, -p);
    }

    /**  pasar simbolos de parametros de usuario**/
    private String desconvierte(String resultadofx) {
        // Expands single Greek letters into the function names shown to the user, with subscript
        // and inverse marks, for the RPN text built from Functionz's stack.
        resultadofx = resultadofx
                .replace("\u03b1", "sin<sub>o</sub>\u02c9\u00b9")
                .replace("\u03b2", "cos<sub>o</sub>\u02c9\u00b9")
                .replace("\u03c1", "tan<sub>o</sub>\u02c9\u00b9")
                .replace("\u03b4", "sin<sub>g</sub>\u02c9\u00b9")
                .replace("\u03b5", "cos<sub>g</sub>\u02c9\u00b9")
                .replace("\u03b7", "tan<sub>g</sub>\u02c9\u00b9")
                .replace("\u03b8", "sin<sub>o</sub>")
                .replace("\u03bb", "cos<sub>o</sub>")
                .replace("\u03bc", "tan<sub>o</sub>")
                .replace("\u03bd", "sin<sub>g</sub>")
                .replace("\u03be", "cos<sub>g</sub>")
                .replace("\u03bf", "tan<sub>g</sub>")
                .replace("\u03c3", "sin\u02c9\u00b9")
                .replace("\u03c4", "cos\u02c9\u00b9")
                .replace("\u03c5", "tan\u02c9\u00b9");
        return resultadofx;

    }

    /** resultado basico **/
    public double resultado() {
        // Evaluates cadena at x = xvalor and sets resultadobueno. It also rebuilds esp, which f()
        // reuses, and the RPN text cadenab.
        if (hayserie) {
            hayserie = false;
            return resultadoserie;
        }
        double resultadofx = 0;
        resultadobueno = false;
        String cadenax = reconoce(cadena);//truco conversion de especiales
        try {
            // resultadobueno is set before building. An ArithmeticException from evaluation, such
            // as a division by zero, gives 0 and marks the line invalid unless it is a function of
            // x, which stays usable; any other failure (such as a parse error) marks it invalid.
            resultadobueno = true;
            // Every custom function must be registered here under the name that reconoce produces.
            // x is the only declared variable, so any other unknown name fails to build and marks
            // the line invalid.
            esp = new ExpressionBuilder(cadenax)
                    .function(zetta)
                    .function(sendeg)
                    .function(cosdeg)
                    .function(tandeg)
                    .function(sengra)
                    .function(cosgra)
                    .function(tangra)
                    .function(asendeg)
                    .function(acosdeg)
                    .function(atandeg)
                    .function(asengra)
                    .function(acosgra)
                    .function(atangra)
                    .function(ashy)
                    .function(achy)
                    .function(athy)
                    .function(gamma)
                    .function(ent)
                    .function(frac)
                    .variables("x")
                    .build();
            // x must be set before evaluate(); f() sets it again on every call for the same
            // reason.
            esp.setVariable("x", xvalor);
            resultadofx = resultado2(esp.evaluate());
        } catch (ArithmeticException Ae) {
            resultadobueno = cadena.contains("x");
            resultadofx = 0;
        } catch (Exception e) {
            resultadobueno = false;
            resultadofx = 0;
        }
        //control de error al evaluar
        if (Double.isNaN(resultadofx)) resultadobueno = false;
        /* pasos a mostrar si los hay */
        try {
            // Functionz receives the display text, not the reconoce form. Any failure here leaves
            // "---" as the RPN text.
            Functionz function = new Functionz(cadena);
            cadenab = "";
            Stack pila = function.toStack();
            while (!pila.isEmpty()) {
                cadenab += " " + pila.pop();
            }
            cadenab = desconvierte(cadenab)
                    .replace("\u2081\u2080", "<sub>10</sub>")//coloca subindices
                    .replace("\u2082", "<sub>2</sub>")
                    .replace("\u0393", "&Gamma;")
                    .replace("\u221a", "&#8730;");
            cadenab = "<i>" + cadenab + "</i>";
        } catch (Exception e) {
            cadenab = "---";
        }
        return resultadofx;
    }

    /** resultado2 redondea el resultado cuando sobran decimales **/
    double resultado2(double dx) {
        // Removes floating-point noise by rounding to 13 decimals (10E12 is 1e13) and keeping the
        // rounded value only when its text is at least five characters shorter. 0.1+0.2 prints as
        // 0.30000000000000004 (19 characters) and rounds to 0.3 (3 characters); 19 > 3+4, so 0.3
        // is returned. For 1/3 the rounded 0.3333333333333 has 15 characters against 18, so the
        // value stays.
        String sx;
        sx = Double.toString(dx);
        String sy[] = sx.split("E");
        String mm = sy[0];
        int cr = mm.length();
        // Texts shorter than 13 characters are returned untouched.
        if (cr < 13) return dx;
        if (sy.length > 1) {
            double ex = cuantoes(sy[1]);

            // With an exponent, the mantissa is rounded alone and scaled back by 10^exponent
            // through BigDecimal, so 1.2300000000000002E-5 becomes 1.23 × 10^-5.
            sx = Double.toString(Math.rint(cuantoes(mm) * 10E12) / 10E12);
            int d = sx.length();
            if (cr <= d + 4 || cr <= 9) return dx;
            else return (BigDecimal.valueOf(Math.pow(10, ex)).multiply(BigDecimal.valueOf(cuantoes(sx)))).doubleValue();
        } else {
            // Without an exponent the whole value is rounded, under the same length test.
            sx = Double.toString(Math.rint(dx * 10E12) / 10E12);
            int d = sx.length();
            if (cr > 20) cr = 20;
            if (cr <= d + 4 || cr <= 9) return dx;
            else return cuantoes(sx);
        }
    }

    /**
     * Same cleaning with 6 decimals (10E5 is 1e6) for the memory list. 1/3 = 0.3333333333333333
     * (18 characters) becomes 0.333333 (8 characters), since 18 > 8+4 and 18 > 9.
     */
    double resultado3(double dx) {
        String sx;
        sx = Double.toString(dx);
        String sy[] = sx.split("E");
        String mm = sy[0];
        int cr = mm.length();
        if (cr < 6) return dx;
        if (sy.length > 1) {
            double ex = cuantoes(sy[1]);

            sx = Double.toString(Math.rint(cuantoes(mm) * 10E5) / 10E5);
            int d = sx.length();
            if (cr <= d + 4 || cr <= 9) return dx;
            else return (BigDecimal.valueOf(Math.pow(10, ex)).multiply(BigDecimal.valueOf(cuantoes(sx)))).doubleValue();
        } else {
            sx = Double.toString(Math.rint(dx * 10E5) / 10E5);
            int d = sx.length();
            if (cr > 20) cr = 20;
            if (cr <= d + 4 || cr <= 9) return dx;
            else return cuantoes(sx);
        }
    }

    /**
     * Colours both parentheses of a pair alike by nesting depth: '(' takes the colour of the
     * current depth and then goes one level deeper, while ')' first goes back a level. "((1))"
     * gives blue, red, red, blue. Depth wraps around the 8 colours, and poner runs this over the
     * whole page, history included.
     */
    String colorear(String cadena) {
        char[] caracter = cadena.toCharArray();
        String res = "";
        int k, cidexp = 0;
        for (k = 0; k < caracter.length; k++) {
            if (caracter[k] == '(') {
                res = res + "<font color=" + '"' + colores[cidexp] + '"' + ">" + caracter[k] + "</font>";
                cidexp++;
                if (cidexp > 7) cidexp = 0;
            } else if (caracter[k] == ')') {
                cidexp--;
                if (cidexp < 0) cidexp = 7;
                res = res + "<font color=" + '"' + colores[cidexp] + '"' + ">" + caracter[k] + "</font>";
            } else res = res + caracter[k];
        }
        return res;
    }

    /**
     * Roots page: builds the page around the newest history entry, which is the root list, and
     * then offers to save the polynomial as a function.
     */
    void ponnerpoli() {
        final WebView webView = findViewById(R.id.webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String cabecera = "<!DOCTYPE html><html>\n" + "<head><meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\"><style>"
                + "td{  padding-right: 10px;padding-left: 10px;}" + "body{text-align: center; padding-right: 10px;padding-left: 10px;"
                + "font-family: monospace;font-size:" + Integer.toString(cuarentayocho * 3 / 4) + "px;}"
                + "h1{font-size:" + cuarentayocho + "px;}";
        cabecera = cabecera + ".matrix {    position: relative; }\n" + ".matrix:before, .matrix:after {\n" +
                "    content: \"\";\n" + "    position: absolute;\n" + "    top: 0;\n" + "    border: 1px solid #000;\n" +
                "    width: 6px;\n" + "    height: 100%;\n" + "}\n" + ".matrix:before {\n" + "    left: -6px;\n" +
                "    border-right: 0;\n" + "}\n" + ".matrix:after {\n" + "right: -6px;\n" + "border-left: 0;\n" +
                "}</style></head>";
        String cuerpo = cabecera + "<body  style=\"text-align:center\" bgcolor=\"#ffdfb7\">";
        // The last hTest entry is the teto that subexperimento just added.
        String pri = "<h1 style=\"text-align:center;color:blue;\" >" + hTest.get(hTest.size() - 1);
        informe_html = informe_html.replace("\n", "<br>") + "</body></html>";
        // The "P(x):" prefix becomes the localized title. The header line followed by <br> is
        // closed as </h1>, so the heading ends right after the solution header; teto must contain
        // message 55 exactly for this to match.
        pri = pri.replace("P(x):", lidioma[idioma][54] + "\n");
        pri = pri.replace(lidioma[idioma][55] + "<br>", lidioma[idioma][55] + "</h1>");
        informe_html = (cuerpo + pri).replace(" P(x) = ", "");
        informe_html += "</body></html>";
        webView.reload();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                webView.loadDataWithBaseURL("", informe_html, "text/html", "UTF-8", null);
            }
        }, 10L);
        // Cleared here so the next poner draws the calculator page again.
        severoot = false;

        // The polynomial is offered in exp4j form, such as x^2-3*x+2, so the saved function can be
        // inserted into a line and evaluated.
        String lafuncion = pintaecucalc(coeficientespol);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View view2 = inflater.inflate(R.layout.activity_diadia, null);
        TextView atitu = view2.findViewById(R.id.atitu);
        atitu.setText(lidioma[idioma][64]);
        Button botcan = view2.findViewById(R.id.aboton3);
        botcan.setText(lidioma[idioma][7]);
        final Button guardar = view2.findViewById(R.id.aboton2);
        guardar.setText(lidioma[idioma][8]);
        TextView datos = view2.findViewById(R.id.adato);
        datos.setText(Html.fromHtml("<br><div style =\"text-align: center;\"><font color=\"blue\"><b>" + lidioma[idioma][63] + "</b></font><br><br><font color=\"red\">" + lafuncion + "</font></div>"));
        builder.setView(view2);
        final AlertDialog alertDialog = builder.create();
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memofx.add(lafuncion);
                guardafunciones();
                parpadeofx();
                alertDialog.dismiss();
            }
        });
        botcan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Loads mcm wrapped in the common page header. The lcm/gcd and series tools pass it the
     * history HTML.
     */
    void ponermcm(String mcm) {
        final WebView webView = findViewById(R.id.webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String cabecera = "<!DOCTYPE html><html>\n" + "<head><meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\"><style>"
                + "td{  padding-right: 10px;padding-left: 10px;}" + "body{text-align: center; padding-right: 10px;padding-left: 10px;"
                + "font-family: monospace;font-size:" + Integer.toString(cuarentayocho * 3 / 4) + "px;}"
                + "h1{font-size:" + cuarentayocho + "px;}";
        cabecera = cabecera + ".matrix {    position: relative; }\n" + ".matrix:before, .matrix:after {\n" +
                "    content: \"\";\n" + "    position: absolute;\n" + "    top: 0;\n" + "    border: 1px solid #000;\n" +
                "    width: 6px;\n" + "    height: 100%;\n" + "}\n" + ".matrix:before {\n" + "    left: -6px;\n" +
                "    border-right: 0;\n" + "}\n" + ".matrix:after {\n" + "right: -6px;\n" + "border-left: 0;\n" +
                "}</style></head>";
        informe_html = cabecera + "<body  style=\"text-align:center\" bgcolor=\"#ffdfb7\">";
        informe_html += mcm;
        webView.reload();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                webView.loadDataWithBaseURL("", informe_html, "text/html", "UTF-8", null);
            }
        }, 10L);
    }

    /**
     * Redraws the main WebView. It calls resultado(), so it also refreshes esp, resultadobueno and
     * the function flags, and most handlers call it after any change.
     */
    void poner() {
        if (severoot) {
            ponnerpoli();
            return;
        }


        // While the side panel is open, only its text is updated, unless the x value is being
        // edited.
        if (sevepanel2) {
            ((TextView) findViewById(R.id.vexpt)).setText(cadenapanel);

            if (!cambiablex) {
                return;
            }


            //cambio x
            xvalor = cuantoes(((TextView) findViewById(R.id.vexpt)).getText().toString());
            ((Button) findViewById(R.id.b_x)).setText(Double.toString(xvalor));
            ((Button) findViewById(R.id.fdx)).setText("x\n" + Double.toString(xvalor));
        }

        WebView vv = (WebView) findViewById(R.id.webView);
        vv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        String estilo = "<!DOCTYPE html><html>\n<head>" +
                "<meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\">" +
                "<style>td{  padding-right: 10px;padding-left: 10px;}body{text-align: center; padding-right: 10px;padding-left: 10px;font-family: monospace;font-size:" +
                Integer.toString((3 * cuarentayocho / 4)) + "px;}h1{font-size:" + cuarentayocho + "px;}";
        estilo += ".matrix {    position: relative; }\n" +
                ".matrix:before, .matrix:after {\n" +
                "    content: \"\";\n" +
                "    position: absolute;\n" +
                "    top: 0;\n" +
                "    border: 1px solid #000;\n" +
                "    width: 6px;\n" +
                "    height: 100%;\n" +
                "}\n" +
                ".matrix:before {\n" +
                "    left: -6px;\n" +
                "    border-right: 0;\n" +
                "}\n" +
                ".matrix:after {\n" +
                "right: -6px;\n" +
                "border-left: 0;\n" +
                "}";
        estilo += "</style></head>";
        estilo += "<body  style=\"text-align:right\" bgcolor=\"#ffdfb7\">";

        // Subscript digits and the Γ and √ symbols become HTML so the WebView shows them.
        String goodcad = cadena.replace("₁₀", "<sub>10</sub>").replace("₂", "<sub>2</sub>");
        goodcad = goodcad.replace("Γ", "&Gamma;");
        goodcad = goodcad.replace("√", "&#8730;");

        // resultado() runs here, before resultadobueno is read below.
        String good = "<h1 style=\"text-align:right;color:blue;\" >" + Double.toString(resultado()) + "</h1>";

        // The header names the active modes, the opposite of the labels the flags hold. chivotri
        // "Hyp" writes Tri and chivoinv "Inv" writes Dir.
        if (chivotri.equals("Hyp")) {
            if (chivoinv.equals("Inv")) {
                previo = "Tri. | Dir. | " + chivorad + ".<hr>";
            } else {
                previo = "Tri. | Inv. | " + chivorad + ".<hr>";
            }
        } else {

            if (chivoinv.equals("Inv")) {
                previo = "Hyp. | Dir. | " + chivorad + ".<hr>";
            } else {
                previo = "Hyp. | Inv. | " + chivorad + ".<hr>";
            }
        }

        if (sevenpi) {
            previo = "RPN. | " + previo;
        }

        if (severoot) {
            previo = lidioma[idioma][57] + previo;
            severoot = false;
        }

        estilo += previo;
        // An empty line shows only a cursor and the history, with no result.
        if (cadena.equals("")) {
            estilo += "<h1 style=\"text-align:left;text-decoration:blink;\" >_</h1>";
            estilo += anterior;
            estilo += "</body></html>";
        } else {
            // A valid line shows its result below it; an invalid one shows ??? in red.
            if (resultadobueno) {
                if (sevenpi) {
                    estilo += "<h1 style=\"text-align:left\" >" + goodcad + "<blink>_</blink></h1>";
                    estilo += "<p  style=\"font-style:italic;color:red;text-align:left\" >" + cadenab + "</p>";
                } else {
                    estilo += "<h1 style=\"text-align:left\" >" + goodcad + "<blink>_</blink></h1>";
                }
                estilo += good;

                estilo += anterior;
                estilo += "</body></html>";
            } else {
                //expresion no valida: se muestra ??? en rojo
                estilo += "<h1 style=\"text-align:left\" >" + goodcad + "<blink>_</blink></h1>";
                estilo += "<h1 style=\"text-align:right;color:red;\" >???</h1>";
                estilo += anterior;
                estilo += "</body></html>";
            }
        }

        // The save-function, plot and Taylor keys are enabled only for a valid expression that
        // contains x.
        if (resultadobueno && cadena.contains("x")) {
            funcion = cadena;
            funciona = true;
            dibujable = true;
            ((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xxx);
            ((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xxx);
            ((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xxx);
        } else {
            funcion = "";
            funciona = false;
            dibujable = false;

            ((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xnulo);
            ((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xnulo);
            ((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xnulo);
        }

        informe_html = estilo.replace("₁₀", "<sub>10</sub>");

        informe_html = informe_html.replace("<sub>g</sub>", "<font size=\"6\"><sub>g</sub></font>");
        informe_html = informe_html.replace("<sub>o</sub>", "<font size=\"6\"><sub>o</sub></font>");
        informe_html = informe_html.replace("*", "&#8226;");
        informe_html = informe_html.replace("chs", "&#8854;");

        informe_html=colorear(informe_html);
        vv.reload();
        vv.getSettings().setLoadWithOverviewMode(true);
        vv.getSettings().setUseWideViewPort(true);

        final WebView finalVv = vv;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finalVv.loadDataWithBaseURL("",informe_html , "text/html", "UTF-8",null);
            }
        }, 10);

    }

    void noverpanelb(float fufu) {
        RelativeLayout esquina = (RelativeLayout) findViewById(R.id.panelillo);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) esquina.getLayoutParams();
        lp.weight = 1.5f + fufu;
        esquina.setLayoutParams(lp);

        TableLayout esquinaaux = (TableLayout) findViewById(R.id.panelaux);
        lp = (LinearLayout.LayoutParams) esquinaaux.getLayoutParams();
        lp.weight = 0.5f - fufu;
        esquinaaux.setLayoutParams(lp);
    }

    void noverpanel() {
        ((Button) findViewById(R.id.bok)).setVisibility(Button.VISIBLE);
        sevepanel2 = false;
        for (float fufu = 0; fufu <= 0.5; fufu = (float) (fufu + 0.01)) {
            final float fufuF = fufu;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    noverpanelb(fufuF);
                }
            }, (int) (fufu * 500));
        }
        chivoeliminacte = false;
        desrojear();
    }

    void verpanel() {
        sevepanel2 = true;
        for (float fufu = 0; fufu <= 0.5; fufu = (float) (fufu + 0.01)) {
            final float fufuF = (0.5f - fufu);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    noverpanelb(fufuF);
                }
            }, (int) (fufu * 500));


        }
        rojear();
    }

    public void textomayor(View view) {
        cuarentayocho++;
        guardaini();
        poner();
    }

    public void textomenor(View view) {
        if (textomeno) {
            if (cuarentayocho > 20) {
                cuarentayocho--;
                guardaini();
            }
        } else {
            cuarentayocho++;
            guardaini();
        }


        poner();
    }
    public void textomayor2(View view) {
        cuarentaynueve++;
        guardaini();
        dibuja();
    }

    public void textomenor2(View view) {
        if (cuarentaynueve > 10) {
            cuarentaynueve--;
            guardaini();
        }
        dibuja();
    }

    public void anpi(View view) {
        sevenpi = !sevenpi;
        //activa o desactiva el modo RPN
        if (sevenpi) {
            ((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.especial);
        } else {
            ((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.nulo);
        }
        poner();
    }

    public void afunciona(View view) {
        if (funciona) {
            anadirfx();
            parpadeofx();
        }
    }

    public void anade(String simbolo) {
        if (simbolo.contains("→"))
            return;

        char[] carta = simbolo.toCharArray();
        if (sevepanel2) {
            if (esnumero(carta[0])) {
                cadenapanel += simbolo;
                poner();
            } else {
                Toast.makeText(getApplicationContext(), lidioma[idioma][41], Toast.LENGTH_SHORT).show();
            }
        } else {
            cadena += simbolo;
            Test.add(cadena);
        }
        poner();
    }

    public void compon(String simbolo) {
        //incorpora una a una cadena a la cadena principal, se usa par apegar variables
        if (simbolo.contains("→"))
            return;

        char[] carta = simbolo.toCharArray();
        if (sevepanel2) {
            if (esnumero(carta[0])) {
                cadenapanel += simbolo;
                poner();
            } else {
                Toast.makeText(getApplicationContext(), lidioma[idioma][41], Toast.LENGTH_SHORT).show();
            }
        } else {
            for (int i = 0; i < simbolo.length(); i++) {
                cadena += simbolo.charAt(i);
                Test.add(cadena);
            }
        }
        poner();
    }

    public void aans(View view) {
        compon(Double.toString(resultus));
    }

    public void amemo(View view) {
        if (memos.size() > 1) {
            memos.add(1, Double.toString(resultus));
        } else {
            memos.add(Double.toString(resultus));
        }
        actualizamenoria2();
        ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.xnulo);
    }

    public void ahip(View view) {
        String ht = ((Button) findViewById(R.id.bhyp)).getText().toString();
        String moinv = ((Button) findViewById(R.id.binvtri)).getText().toString();
        if (ht.equals("Tri")) {
            chivotri = "Hyp";
            if (moinv.equals("Dir")) {
                ((Button) findViewById(R.id.bsen)).setText("sin\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("cos\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("tan\u02c9\u00b9");
            } else {
                ((Button) findViewById(R.id.bsen)).setText("sin");
                ((Button) findViewById(R.id.bcos)).setText("cos");
                ((Button) findViewById(R.id.btan)).setText("tan");
            }
        } else {
            chivotri = "Tri";
            if (moinv.equals("Dir")) {
                ((Button) findViewById(R.id.bsen)).setText("Sh\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("Ch\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("Th\u02c9\u00b9");
            } else {
                ((Button) findViewById(R.id.bsen)).setText("Sh");
                ((Button) findViewById(R.id.bcos)).setText("Ch");
                ((Button) findViewById(R.id.btan)).setText("Th");
            }
        }


        ((Button) findViewById(R.id.bhyp)).setText(chivotri);
        poner();
        parpadeohyp();
    }

    public void ainv(View view) {
        String ht = ((Button) findViewById(R.id.bhyp)).getText().toString();
        String moinv = ((Button) findViewById(R.id.binvtri)).getText().toString();
        if (ht.equals("Hyp")) {//funciones trigonometricas
            if (moinv.equals("Inv")) {
                chivoinv = "Dir";
                ((Button) findViewById(R.id.bsen)).setText("sin\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("cos\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("tan\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e\u02b8");
                ((Button) findViewById(R.id.blog)).setText("10\u02b8");
                ((Button) findViewById(R.id.blg2)).setText("2\u02b8");
                ((Button) findViewById(R.id.bint)).setText("frac");
                ((Button) findViewById(R.id.btaylor)).setText("∑S(n)");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.masmas);
                textomeno=false;

            }
            if (moinv.equals("Dir")) {
                chivoinv = "Inv";
                ((Button) findViewById(R.id.bsen)).setText("sin");
                ((Button) findViewById(R.id.bcos)).setText("cos");
                ((Button) findViewById(R.id.btan)).setText("tan");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");
                ((Button) findViewById(R.id.bint)).setText("int");
                ((Button) findViewById(R.id.btaylor)).setText("Taylor");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.menomeno);
                textomeno=true;

            }
        } else {//funciones hiperbolicas
            if (moinv.equals("Inv")) {
                chivoinv = "Dir";
                ((Button) findViewById(R.id.bsen)).setText("Sh\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("Ch\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("Th\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e^");
                ((Button) findViewById(R.id.blog)).setText("10^");
                ((Button) findViewById(R.id.blg2)).setText("2^");
                ((Button) findViewById(R.id.bint)).setText("frac");
                ((Button) findViewById(R.id.btaylor)).setText("∑S(n)");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.masmas);
                textomeno=false;

            }
            if (moinv.equals("Dir")) {
                chivoinv = "Inv";
                ((Button) findViewById(R.id.bsen)).setText("SH");
                ((Button) findViewById(R.id.bcos)).setText("CH");
                ((Button) findViewById(R.id.btan)).setText("TH");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");
                ((Button) findViewById(R.id.bint)).setText("int");
                ((Button) findViewById(R.id.btaylor)).setText("Taylor");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.menomeno);
                textomeno=true;

            }
        }


        ((Button) findViewById(R.id.binvtri)).setText(chivoinv);
        poner();
        parpadeoinv();
    }

    void invtri(boolean noparpadear) {
        String ht = ((Button) findViewById(R.id.bhyp)).getText().toString();
        String moinv = ((Button) findViewById(R.id.binvtri)).getText().toString();
        if (ht.equals("Hyp")) {
            if (!noparpadear) {
                chivotri = "Tri";
            }
            if (moinv.equals("Inv")) {
                if (noparpadear) {
                    chivoinv = "Dir";
                }
                ((Button) findViewById(R.id.bsen)).setText("sin\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("cos\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("tan\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e^");
                ((Button) findViewById(R.id.blog)).setText("10^");
                ((Button) findViewById(R.id.blg2)).setText("2^");

            }
            if (moinv.equals("Dir")) {
                if (noparpadear) {
                    chivoinv = "Inv";
                }
                ((Button) findViewById(R.id.bsen)).setText("sin");
                ((Button) findViewById(R.id.bcos)).setText("cos");
                ((Button) findViewById(R.id.btan)).setText("tan");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");

            }
        } else {
            if (!noparpadear) {
                chivotri = "Hyp";
            }
            if (moinv.equals("Inv")) {
                if (noparpadear) {
                    chivoinv = "Dir";
                }
                ((Button) findViewById(R.id.bsen)).setText("SH\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("CH\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("TH\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e^");
                ((Button) findViewById(R.id.blog)).setText("10^");
                ((Button) findViewById(R.id.blg2)).setText("2^");

            }
            if (moinv.equals("Dir")) {
                if (noparpadear) {
                    chivoinv = "Inv";
                }
                ((Button) findViewById(R.id.bsen)).setText("SH");
                ((Button) findViewById(R.id.bcos)).setText("CH");
                ((Button) findViewById(R.id.btan)).setText("TH");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");

            }
        }
    }

    public void agrados(View view) {
        //rota el modo angular: Rad -> Deg -> Gra -> Rad
        String orad = ((Button) findViewById(R.id.brad)).getText().toString();
        if (orad.equals("Rad")) {
            chivorad = "Deg";
        }
        if (orad.equals("Deg")) {
            chivorad = "Gra";
        }
        if (orad.equals("Gra")) {
            chivorad = "Rad";
        }
        ((Button) findViewById(R.id.brad)).setText(chivorad);
        poner();
    }

    public void adel(View view) {
        if (chivoeliminacte) {
            return;
        }
        if (sevepanel2) {// suprime en el caso del visor de variables
            if (cadenapanel.length() > 0) {
                cadenapanel = cadenapanel.substring(0, cadenapanel.length() - 1);
                poner();
                return;
            }

        }
        int i = Test.size() - 1;
        if (i > 0) {
            Test.remove(i);
            i--;
            cadena = Test.get((i));
            if (cadena.equals("")) {
                i = hTest.size() - 1;
                anterior = "";

                if (i > 0) {
                    hTest.remove((i));

                    for (int j = 0; j < hTest.size(); j++) {
                        anterior = "<hr>" + hTest.get(j) + anterior;
                    }
                } else {
                    hTest.clear();
                }

            }
            poner();
        } else {

            i = hTest.size() - 1;
            anterior = "";
            if (i > 0) {
                hTest.remove((i));

                for (int j = 0; j < hTest.size(); j++) {
                    anterior = "<hr>" + hTest.get(j) + anterior;
                }
            } else {
                hTest.clear();
            }

            aac(view);
        }
    }

    public void aac(View view) {

        if (chivoeliminacte) {
            return;
        }
        if (sevepanel2) {
            cadenapanel = "";
            poner();
            return;
        }
        Test.clear();
        cadena = "";
        poner();
    }

    public void auno(View view) {
        anade("1");
    }

    public void ados(View view) {
        anade("2");
    }

    public void atres(View view) {
        anade("3");
    }

    public void acuatro(View view) {
        anade("4");
    }

    public void acinco(View view) {
        anade("5");
    }

    public void aseis(View view) {
        anade("6");
    }

    public void asie(View view) {
        anade("7");
    }

    public void aocho(View view) {
        anade("8");
    }

    public void anueve(View view) {
        anade("9");
    }

    public void acero(View view) {
        anade("0");
    }

    public void apunto(View view) {
        anade(".");
    }

    public void amas(View view) {
        anade("+");
    }

    public void amenos(View view) {
        anade("-");
    }

    public void apor(View view) {
        anade("*");
    }

    public void adiv(View view) {
        anade("/");
    }

    public void aabre(View view) {
        anade("(");
    }

    public void acerra(View view) {
        anade(")");
    }

    public void apot(View view) {
        anade("^");
    }


    public void aseno(View v){ if(chivotri.equals("Hyp")) {
        if (chivoinv.equals("Inv")) {
            if (chivorad.equals("Rad")) { anade("sin(");}
            if (chivorad.equals("Deg")) { anade("sin<sub>o</sub>(");}
            if (chivorad.equals("Gra")) { anade("sin<sub>g</sub>(");}}
        else {
            if (chivorad.equals("Rad")) { anade("sin\u02c9\u00b9(");}
            if (chivorad.equals("Deg")) { anade("sin<sub>o</sub>\u02c9\u00b9(");}
            if (chivorad.equals("Gra")) { anade("sin<sub>g</sub>\u02c9\u00b9(");}}}
        else {
            if (chivoinv.equals("Inv")) {anade("Sh(");}
            else {anade("Sh\u02c9\u00b9(");}}}
    public void acoseno(View v){ if(chivotri.equals("Hyp")) {
        if (chivoinv.equals("Inv")) {
            if (chivorad.equals("Rad")) { anade("cos(");}
            if (chivorad.equals("Deg")) { anade("cos<sub>o</sub>(");}
            if (chivorad.equals("Gra")) { anade("cos<sub>g</sub>(");}}
        else {
            if (chivorad.equals("Rad")) { anade("cos\u02c9\u00b9(");}
            if (chivorad.equals("Deg")) { anade("cos<sub>o</sub>\u02c9\u00b9(");}
            if (chivorad.equals("Gra")) { anade("cos<sub>g</sub>\u02c9\u00b9(");}}}
        else {
            if (chivoinv.equals("Inv")) {anade("Ch(");}
            else {anade("Ch\u02c9\u00b9(");}}}
    public void atan(View v){ if(chivotri.equals("Hyp")) {
        if (chivoinv.equals("Inv")) {
            if (chivorad.equals("Rad")) { anade("tan(");}
            if (chivorad.equals("Deg")) { anade("tan<sub>o</sub>(");}
            if (chivorad.equals("Gra")) { anade("tan<sub>g</sub>(");}}
        else {
            if (chivorad.equals("Rad")) { anade("tan\u02c9\u00b9(");}
            if (chivorad.equals("Deg")) { anade("tan<sub>o</sub>\u02c9\u00b9(");}
            if (chivorad.equals("Gra")) { anade("tan<sub>g</sub>\u02c9\u00b9(");}}}
        else {
            if (chivoinv.equals("Inv")) {anade("Th(");}
            else {anade("Th\u02c9\u00b9(");}}}
    public void aln(View v){ if(chivoinv.equals("Inv")) { anade("ln(");}else {anade("e^(");}}
    public void alog(View v){ if(chivoinv.equals("Inv")) { anade("log\u2081\u2080(");}else { anade("10^(");}}
    public void alog2(View v){ if(chivoinv.equals("Inv")) { anade("log\u2082(");}else { anade("2^(");}}
    public void aentero(View v){ if(chivoinv.equals("Inv")) { anade("int(");}else { anade("frac(");}}
    public void aabs(View v){ anade("abs(");}
    public void a_x(View v){
        double c=xvalor;
        coeftemporal=(c==0)?"":Double.toString(c);
        AlertDialog.Builder aldib= new AlertDialog.Builder(Inicio.this);
        LayoutInflater lim= getLayoutInflater();
        View wv=lim.inflate(R.layout.activity_dialogop,null);
        TextView ptitu1=((TextView)wv.findViewById(R.id.ptitu1));ptitu1.setText(lidioma[idioma][36]);
                          ((TextView)wv.findViewById(R.id.ptitu2)).setVisibility(View.INVISIBLE);
        final TextView ptitu3=((TextView)wv.findViewById(R.id.ptitu3));
        ptitu3.setText(coeftemporal+"_");
                       Button b0=((Button)wv.findViewById(R.id.pb0));
                       Button b1=((Button)wv.findViewById(R.id.pb1));
                       Button b2=((Button)wv.findViewById(R.id.pb2));
                       Button b3=((Button)wv.findViewById(R.id.pb3));
                       Button b4=((Button)wv.findViewById(R.id.pb4));
                       Button b5=((Button)wv.findViewById(R.id.pb5));
                       Button b6=((Button)wv.findViewById(R.id.pb6));
                       Button b7=((Button)wv.findViewById(R.id.pb7));
                       Button b8=((Button)wv.findViewById(R.id.pb8));
                ptitu3.setTextSize(25);
                ptitu3.setPadding(0,20,0,20);
                       Button b9=((Button)wv.findViewById(R.id.pb9));
        final  Button bE=((Button)wv.findViewById(R.id.pbE));
                       Button bpunto=((Button)wv.findViewById(R.id.pbpunto));
                       Button bmenos=((Button)wv.findViewById(R.id.pbmenos));
                       Button bnor=((Button)wv.findViewById(R.id.pbnor));
                       Button bdel=((Button)wv.findViewById(R.id.pb_del));
                       Button binst=((Button)wv.findViewById(R.id.pinst));
                              ((Button)wv.findViewById(R.id.pcoma)).setVisibility(View.INVISIBLE);
                       Button bigual=((Button)wv.findViewById(R.id.pbigual));
                              ((Button)wv.findViewById(R.id.pprecision)).setVisibility(View.INVISIBLE);
        aldib.setView(wv);
        final AlertDialog aldi= aldib.create();
        binst.setOnClickListener(new View.OnClickListener() {//instrucciones
            public void onClick(View v) {
                publicidad4("taylor");
            aldi.dismiss();
            }});//onclick instru
        bnor.setOnClickListener(new View.OnClickListener() {//normal
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
            aldi.dismiss();
            }});//onclick normal
        bigual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                xvalor=cuantoes(coeftemporal);
                ((TextView)findViewById(R.id.b_x)).setText(coeftemporal);
                poner();
                ((Button)findViewById(R.id.fx)).setText("x\n"+xvalor);
        regresionable=derivable=false;
                dibuja();
                aldi.dismiss();
            }});
        bE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!coeftemporal.contains("E")) {
                    coeftemporal +="E";
                    ptitu3.setText(coeftemporal + "_");
                }
            }});
        bmenos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="-";
                ptitu3.setText(coeftemporal + "_");
            }});
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="0";
                ptitu3.setText(coeftemporal + "_");
            }});
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="1";
                ptitu3.setText(coeftemporal + "_");
            }});
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="2";
                ptitu3.setText(coeftemporal + "_");
            }});
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="3";
                ptitu3.setText(coeftemporal + "_");
            }});
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="4";
                ptitu3.setText(coeftemporal + "_");
            }});
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="5";
                ptitu3.setText(coeftemporal + "_");
            }});
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="6";
                ptitu3.setText(coeftemporal + "_");
            }});
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="7";
                ptitu3.setText(coeftemporal + "_");
            }});
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="8";
                ptitu3.setText(coeftemporal + "_");
            }});
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="9";
                ptitu3.setText(coeftemporal + "_");
            }});
        bpunto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!coeftemporal.contains(".")) {
                coeftemporal +=".";
                ptitu3.setText(coeftemporal + "_");
                }
            }});
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(coeftemporal.length()>0) {
                coeftemporal=coeftemporal.substring(0, coeftemporal.length()-1);
                ptitu3.setText(coeftemporal+"_");
                }
            }});
        aldi.show();}
    public void a_dx(View v){
        if(dibujonotaylor){//si no se ve la gráfica de taylor
        if(ddx==0)//para primera vez que sea 0.01
        ddx=0.01;
        coeftemporal=Double.toString(ddx);
        AlertDialog.Builder aldib= new AlertDialog.Builder(Inicio.this);
        LayoutInflater lim= getLayoutInflater();
        View wv=lim.inflate(R.layout.activity_dialogop,null);
        TextView ptitu1=((TextView)wv.findViewById(R.id.ptitu1));ptitu1.setText(lidioma[idioma][35]);
                          ((TextView)wv.findViewById(R.id.ptitu2)).setVisibility(View.INVISIBLE);
        final TextView ptitu3=((TextView)wv.findViewById(R.id.ptitu3));
        ptitu3.setText(coeftemporal+"_");
                       Button b0=((Button)wv.findViewById(R.id.pb0));
                       Button b1=((Button)wv.findViewById(R.id.pb1));
                       Button b2=((Button)wv.findViewById(R.id.pb2));
                       Button b3=((Button)wv.findViewById(R.id.pb3));
                       Button b4=((Button)wv.findViewById(R.id.pb4));
                       Button b5=((Button)wv.findViewById(R.id.pb5));
                       Button b6=((Button)wv.findViewById(R.id.pb6));
                       Button b7=((Button)wv.findViewById(R.id.pb7));
                       Button b8=((Button)wv.findViewById(R.id.pb8));
                ptitu3.setTextSize(25);
                ptitu3.setPadding(0,20,0,20);
                       Button b9=((Button)wv.findViewById(R.id.pb9));
        final  Button bE=((Button)wv.findViewById(R.id.pbE));
                       Button bpunto=((Button)wv.findViewById(R.id.pbpunto));
                       Button bmenos=((Button)wv.findViewById(R.id.pbmenos));
                       Button bnor=((Button)wv.findViewById(R.id.pbnor));
                       Button bdel=((Button)wv.findViewById(R.id.pb_del));
                       Button binst=((Button)wv.findViewById(R.id.pinst));
                              ((Button)wv.findViewById(R.id.pcoma)).setVisibility(View.INVISIBLE);
                       Button bigual=((Button)wv.findViewById(R.id.pbigual));
                              ((Button)wv.findViewById(R.id.pprecision)).setVisibility(View.INVISIBLE);
        aldib.setView(wv);
        final AlertDialog aldi= aldib.create();
        binst.setOnClickListener(new View.OnClickListener() {//instrucciones
            public void onClick(View v) {
                publicidad4("taylor");
            aldi.dismiss();
            }});//onclick instru
        bnor.setOnClickListener(new View.OnClickListener() {//normal
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
            aldi.dismiss();
            }});//onclick normal
        bigual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ddx=cuantoes(coeftemporal);
                if(ddx<=0){//si dx<=0 no se puede
                ddx=.01;
                coeftemporal=Double.toString(ddx);}
                ((Button)findViewById(R.id.fdx)).setText("dx\n"+coeftemporal);
                regresionable=derivable=false;
                dibuja();
                aldi.dismiss();
            }});
        bE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!coeftemporal.contains("E")) {
                coeftemporal +="E";
                ptitu3.setText(coeftemporal + "_");
                }
            }});
        bmenos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="-";
                ptitu3.setText(coeftemporal + "_");
            }});
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="0";
                ptitu3.setText(coeftemporal + "_");
            }});
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="1";
                ptitu3.setText(coeftemporal + "_");
            }});
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="2";
                ptitu3.setText(coeftemporal + "_");
            }});
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="3";
                ptitu3.setText(coeftemporal + "_");
            }});
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="4";
                ptitu3.setText(coeftemporal + "_");
            }});
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="5";
                ptitu3.setText(coeftemporal + "_");
            }});
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="6";
                ptitu3.setText(coeftemporal + "_");
            }});
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="7";
                ptitu3.setText(coeftemporal + "_");
            }});
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="8";
                ptitu3.setText(coeftemporal + "_");
            }});
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="9";
                ptitu3.setText(coeftemporal + "_");
            }});
        bpunto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!coeftemporal.contains(".")) {
                coeftemporal +=".";
                ptitu3.setText(coeftemporal + "_");
                }
            }});
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(coeftemporal.length()>0) {
                coeftemporal=coeftemporal.substring(0, coeftemporal.length()-1);
                ptitu3.setText(coeftemporal+"_");
                }
            }});
        aldi.show();}
        else{//ver la funcion taylor
            AlertDialog.Builder aldib= new AlertDialog.Builder(Inicio.this);
            LayoutInflater lim= getLayoutInflater();
            View wv=lim.inflate(R.layout.activity_diadia,null);
            ((TextView)wv.findViewById(R.id.atitu)).setText(lidioma[idioma][65]);
            Button a3=((Button)wv.findViewById(R.id.aboton3));a3.setText(lidioma[idioma][28]);
                   Button a2=((Button)wv.findViewById(R.id.aboton2));a2.setVisibility(View.INVISIBLE);
            String contenido="";
            contenido+=lidioma[idioma][39];
            contenido+=lidioma[idioma][40];
            TextView contenidow=(TextView)wv.findViewById(R.id.adato);
            contenidow.setText(Html.fromHtml(contenido));
            contenidow.setGravity(Gravity.LEFT);
            contenidow.setTextSize(12);
            aldib.setView(wv);
            final AlertDialog aldi= aldib.create();
            a2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    aldi.dismiss();
                }});
            a3.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    aldi.dismiss();
                }});
            aldi.show();
        }//ver taylor
    }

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
            Button buttonMenos = (Button) inflo.findViewById(R.id.pbmenos);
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
                    xa=cuantoes(coeftemporal);
                    Button fa= (Button)findViewById(R.id.fa);
                    fa.setText("a:\n"+(float)xa);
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
            buttonMenos.setOnClickListener(new AdapterView.OnClickListener() {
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

        }else {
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
            Button buttonMenos = (Button) inflo.findViewById(R.id.pbmenos);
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
                    ddx=cuantoes(coeftemporal);
                    Button fa= (Button)findViewById(R.id.fa);
                    fa.setText("dx:\n"+ddx);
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
            buttonMenos.setOnClickListener(new AdapterView.OnClickListener() {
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
        if (dibujonotaylor){
            hacerderivada=!hacerderivada;
            if (hacerderivada){
                Button fdx= (Button)findViewById(R.id.fdx);
                fdx.setVisibility(View.VISIBLE);
                Button fx= (Button)findViewById(R.id.fx);
                fx.setVisibility(View.VISIBLE);
                TextView ftderiva= (TextView)findViewById(R.id.ftderiva);
                ftderiva.setVisibility(View.VISIBLE);
            }else{
                Button fdx= (Button)findViewById(R.id.fdx);
                fdx.setVisibility(View.INVISIBLE);
                Button fx= (Button)findViewById(R.id.fx);
                fx.setVisibility(View.INVISIBLE);
                TextView ftderiva= (TextView)findViewById(R.id.ftderiva);
                ftderiva.setVisibility(View.INVISIBLE);
            }

            dibuja();
        }else {

            regresionable=false;
            derivable=false;
            dibuja();


            regresionable=true;
            TextView montit = (TextView) findViewById(R.id.ftitulo);
            montit.setText(lidioma[idioma][34]);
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
                Button fa= (Button)findViewById(R.id.fa);
                fa.setVisibility(View.VISIBLE);
                Button fb= (Button)findViewById(R.id.fb);
                fb.setVisibility(View.VISIBLE);
                TextView ftintegra= (TextView)findViewById(R.id.ftintegra);
                ftintegra.setVisibility(View.VISIBLE);
                if (xa==0&&xb==0){
                    xa=xmin;
                    xb=xmax;

                }
                fa.setText("a:\n"+(float)xa);
                fb.setText("b:\n"+(float)xb);

            }else{
                Button fa= (Button)findViewById(R.id.fa);
                fa.setVisibility(View.INVISIBLE);
                Button fb= (Button)findViewById(R.id.fb);
                fb.setVisibility(View.INVISIBLE);
                TextView ftintegra= (TextView)findViewById(R.id.ftintegra);
                ftintegra.setVisibility(View.INVISIBLE);
                xa=0;
                xb=0;
            }

            dibuja();
        }else {

            regresionable=false;
            derivable=false;
            dibuja();


            derivable=true;
            TextView montit = (TextView) findViewById(R.id.ftitulo);
            montit.setText(lidioma[idioma][33]);
            if (grado>6){
                Toast.makeText(getBaseContext(), lidioma[idioma][32], Toast.LENGTH_SHORT).show();
            }
            deriva3b();


            dibuja2();
            escupetextofun2();


        }
    }

    public void deriva3(){

        int T3, contador=0;
        T3 = grado;


        double max,min;

        max=xmax;
        min=xmin;

        double dx=(max-min)/grado;//calcula el valor de dx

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

        // The kept samples are indices 0 to grado-contador. A rejected last sample was written
        // just past that range and is left out here. The fit is in x-xvalor, as the text writes it.
        double[] Xxx=new double[grado+1-contador];
        double[] Yyy=new double[grado+1-contador];
        for (int i = 0; i <= grado-contador; i++){
            Xxx[i]=Xx[i]-xvalor;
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

    public void deriva3b(){

        int T3 , contador=0;
        T3 = grado;

        double dx=ddx;//paso entre las x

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
            Xxx[i]=Xx[i]-xvalor;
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

    // Midpoint rule over [xa, xb]; the area under the curve is filled on the canvas.
    void calculaintegral() {
        double valor1 = f(xa);
        resultintegra = "";

        if (Double.isNaN(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][26]);
            return;
        }
        if (Double.isInfinite(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][25]);
            return;
        }

        Path polyPath = new Path();
        paint_n.setColor(Color.argb(100, 127, 200, 127));

        polyPath.reset();
        polyPath.moveTo(
                (float) ((xa-xmin) * escx + mw),
                (float) (h - (f(xa) - y - ymin) * escy - mh));
        double sum = 0;

        // The loop ends only when ddx is positive, because a zero or negative step never reaches
        // xb. Samples fall at the midpoints xa+ddx/2, xa+3ddx/2 and so on while they stay below
        // xb. For example, xa=0, xb=1 and ddx=0.5 give x=0.25 and x=0.75. If xa+ddx/2 is not below
        // xb, no sample is taken and the sum stays 0.
        for (double x = xa + ddx / 2;
             x < xb; x += ddx) {
            double valor2;
            valor2 = f(x);

            if (Double.isNaN(valor2)) {
                TextView ftintegra = findViewById(R.id.ftintegra);
                ftintegra.setText(lidioma[idioma][26]);
                return;
            }
            if (Double.isInfinite(valor2)) {
                TextView ftintegra = findViewById(R.id.ftintegra);
                ftintegra.setText(lidioma[idioma][25]);
                return;
            }

            sum += f(x);
            polyPath.lineTo(
                    (float) ((x-xmin) * escx + mw),
                    (float) (h - (f(x) - y - ymin) * escy - mh));
        }

        valor1 = f(xb);

        if (Double.isNaN(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][26]);
            return;
        }
        if (Double.isInfinite(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][25]);
            return;
        }

        // The result is ddx times the sum of the midpoint values. With the example above and
        // f(x)=x this gives (0.25+0.75)*0.5 = 0.5.
        sum *= ddx;
        resultintegra = "\u222b f dx = " + formatin(ddx * ddx, sum);

        TextView ftintegra = findViewById(R.id.ftintegra);
        ftintegra.setText(resultintegra);

        polyPath.lineTo(
                (float) ((xb-xmin) * escx + mw),
                (float) (h - (f(xb) - y - ymin) * escy - mh));


        polyPath.lineTo(
                (float) ((xb-xmin) * escx + mw),
                (float) (h - (-y - ymin) * escy - mh));

        polyPath.lineTo(
                (float) ((xa-xmin) * escx + mw),
                (float) (h - (-y - ymin) * escy - mh));

        polyPath.lineTo(
                (float) ((xa-xmin) * escx + mw),
                (float) (h - (f(xa) - y - ymin) * escy - mh));
        paint_n.setStyle(Paint.Style.FILL);
        canvas.drawPath(polyPath, paint_n);

    }

    void escupetextofun() {
        final AlertDialog.Builder b = new AlertDialog.Builder(Inicio.this);
        LayoutInflater factory = getLayoutInflater();
        String funss;

        if (((CheckBox) findViewById(R.id.checkBox)).isChecked()) {
            funss = textofun();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        } else {
            funss = textofun2();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        }

        final View textEntryView = factory.inflate(R.layout.activity_diadia, null);
        TextView atitu = textEntryView.findViewById(R.id.atitu);
        atitu.setText(lidioma[idioma][31]);
        final Button aboton3 = (Button) textEntryView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][28]);
        final Button aboton2 = (Button) textEntryView.findViewById(R.id.aboton2);
        aboton2.setText(lidioma[idioma][77]);
        final TextView adato = textEntryView.findViewById(R.id.adato);

        Spanned sp = Html.fromHtml(funss);
        adato.setText(sp);

        b.setView(textEntryView);

        final AlertDialog alertDialog = b.create();

        aboton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                String texto = adato.getText().toString();
                ClipboardManager clipboard =
                        (ClipboardManager)
                                getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("html", texto);
                clipboard.setPrimaryClip(clip);

                Context context = getApplicationContext();
                CharSequence text = lidioma[idioma][51];
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                alertDialog.dismiss();
            }
        });

        aboton3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    void escupetextofun2() {

        final AlertDialog.Builder b = new AlertDialog.Builder(Inicio.this);
        LayoutInflater factory = getLayoutInflater();
        String funss;

        if (((CheckBox) findViewById(R.id.checkBox)).isChecked()) {
            funss = textofun();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        } else {
            funss = textofun2();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        }

        String fun = funss;

        final View textEntryView = factory.inflate(R.layout.activity_diadia, null);

        TextView atitu = textEntryView.findViewById(R.id.atitu);
        atitu.setText(lidioma[idioma][30]);

        final Button aboton3 = (Button) textEntryView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][28]);

        final Button aboton2 = (Button) textEntryView.findViewById(R.id.aboton2);
        aboton2.setText(lidioma[idioma][77]);

        final TextView adato = textEntryView.findViewById(R.id.adato);
        Spanned sp = Html.fromHtml(fun);
        adato.setText(sp);

        b.setView(textEntryView);

        final AlertDialog alertDialog = b.create();

        aboton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                String texto = adato.getText().toString();
                ClipboardManager clipboard =
                        (ClipboardManager)
                                getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("html", texto);
                clipboard.setPrimaryClip(clip);

                Context context = getApplicationContext();
                CharSequence text = lidioma[idioma][51];
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                alertDialog.dismiss();
            }
        });

        aboton3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();


    }

    String textofun() {
        String fun = "f(x)=";
        String signo;
        String monomiof = "x";
        List<Spanned> H = new ArrayList<>();
        H.add(Html.fromHtml(lidioma[idioma][12]));
        String color = "blue";

        String funfor = "f(x)=";
        int intervalo = (int) (0.8d * coef.length);
        if (xvalor > 0) {
            monomiof = "[x-" + xvalor + "]";
        }
        if (xvalor < 0) {
            monomiof = "[x+" + -xvalor + "]";
        }
        if (xvalor == 0) {
            monomiof = "x";
        }

        for (int i = 0; i < coef.length; i++) {
            if (coef[i] >= 0) {
                signo = "+";
            } else {
                signo = "";
            }

            if (i == intervalo) {
                color = "red";
            }
            if (monomio.equals("x^\u00ee")) {

                if (i == 0) {
                    funfor = funfor + (float) coef[i];
                }
                if (i == 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof;
                }
                if (i > 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof +
                            "<sup><sup><small><small>" + i + "</small></small></sup></sup>";
                }
                if (i == 0) {
                    fun = fun + ("<font color=" + color + ">" + (float) coef[i] + "</font>");
                    H.add(Html.fromHtml("<font color=" + color + ">" + (float) coef[i] + "</font>"));
                }
                if (i == 1) {
                    fun = fun + (signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof);
                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof));
                }
                if (i > 1) {
                    fun = fun + (signo + "<font color=" + color + ">" + (float) (coef[i] * fac[i]) +
                            "</font>/" + i + "!" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>");
                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) (coef[i] * fac[i]) +
                            "</font>/" + i + "!" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>"));
                }
            } else {
                funfor = funfor + signo + (float) coef[i] +
                        monomio.replace("i", Integer.toString(i)).replace("x", monomiof);
                fun = fun + (signo + "<font color=blue>" + (float) (coef[i] * fac[i]) + "</font>"
                        + monomio.replace("\u00ee", Integer.toString(i)).replace("x", monomiof));
            }
        }

        Spinner funcionesligada = findViewById(R.id.fsingulares);
        ArrayAdapter<Spanned> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, H);
        adapter.setDropDownViewResource(R.layout.custom_fx);
        funcionesligada.setAdapter(adapter);
        funcionesligada.setSelection(0);
        return fun;
    }

    String textofun2() {
        String fun = "f(x)=";
        String signo;
        String monomiof = "x";
        List<Spanned> H = new ArrayList<>();
        H.add(Html.fromHtml(lidioma[idioma][12]));
        String color = "blue";
        String funfor = "f(x)=";
        int intervalo = (int) (0.8d * coef.length);
        if (xvalor > 0) {
            monomiof = "[x-" + xvalor + "]";
        }
        if (xvalor < 0) {
            monomiof = "[x+" + -xvalor + "]";
        }
        if (xvalor == 0) {
            monomiof = "x";
        }

        for (int i = 0; i < coef.length; i++) {
            if (coef[i] >= 0) {
                signo = "+";
            } else {
                signo = "";
            }

            if (i == intervalo) {
                color = "red";
            }
            if (monomio.equals("x^\u00ee")) {

                if (i == 0) {
                    funfor = funfor + (float) coef[i];
                }
                if (i == 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof;
                }
                if (i > 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof +
                            "<sup><sup><small><small>" + i + "</small></small></sup></sup>";
                }
                if (i == 0) {
                    fun = fun + ("<font color=" + color + ">" + (float) coef[i] + "</font>");

                    H.add(Html.fromHtml("<font color=" + color + ">" + (float) coef[i] + "</font>"));

                }
                if (i == 1) {

                    fun = fun + (signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof);

                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof));

                }
                if (i > 1) {

                    fun = fun + (signo + "<font color=" + color + ">" + (float) (coef[i]) +
                            "</font>" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>");

                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) (coef[i]) +
                            "</font>" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>"));

                }
            } else {
                funfor = funfor + signo + (float) coef[i] +
                        monomio.replace("i", Integer.toString(i)).replace("x", monomiof);
                fun = fun + (signo + "<font color=blue>" + (float) (coef[i] * fac[i]) + "</font>"
                        + monomio.replace("\u00ee", Integer.toString(i)).replace("x", monomiof));
            }
        }

        Spinner funcionesligada = findViewById(R.id.fsingulares);


        ArrayAdapter<Spanned> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, H);


        adapter.setDropDownViewResource(R.layout.custom_fx);
        funcionesligada.setAdapter(adapter);
        funcionesligada.setSelection(0);
        return fun;
    }


    // Shows the numeric keypad dialog: edits the upper bound b of the integral,
    // or the polynomial degree when the Taylor view is active.
    public void aintegrab(View view) {
        if (dibujonotaylor) {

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
            Button binst = (Button) dialogView.findViewById(R.id.pinst);
            Button botonN14 = (Button) dialogView.findViewById(R.id.pcoma);
            botonN14.setVisibility(View.INVISIBLE);
            Button botonOPacep = (Button) dialogView.findViewById(R.id.pbigual);
            Button precisi = (Button) dialogView.findViewById(R.id.pprecision);
            precisi.setVisibility(View.INVISIBLE);



            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();

            binst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    publicidad4("taylor");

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
                    xb = cuantoes(coeftemporal);
                    Button fb = (Button) findViewById(R.id.fb);
                    fb.setText("b:\n" + (float) xb);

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

        } else {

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
            Button binst = (Button) dialogView.findViewById(R.id.pinst);
            Button botonN14 = (Button) dialogView.findViewById(R.id.pcoma);
            botonN14.setVisibility(View.INVISIBLE);
            Button botonOPacep = (Button) dialogView.findViewById(R.id.pbigual);
            Button precisi = (Button) dialogView.findViewById(R.id.pprecision);
            precisi.setVisibility(View.INVISIBLE);



            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();

            binst.setOnClickListener(new View.OnClickListener() {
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
                    grado = (int) cuantoes(coeftemporal);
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

                    Button fb = (Button) findViewById(R.id.fb);
                    fb.setText("Grado:\n" + grado);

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
            double derivada = (3 * xf0 - 32 * xf0_1 + 168 * xf0_2 - 672 * xf0_3 + 672 * xf0_4 - 168 * xf0_5 + 32 * xf0_6 - 3 * xf0_7) / 840 / ddx;

            TextView ftderiva = (TextView) findViewById(R.id.ftderiva);
            ftderiva.setText("df("+ xvalor + ") / dx = " + formatin(ddx*ddx, derivada));
            if (!(Double.isNaN(xf) || Double.isNaN(xf0) || Double.isNaN(xf0_1) || Double.isNaN(xf0_2) || Double.isNaN(xf0_3) || Double.isNaN(xf0_4) || Double.isNaN(xf0_5) || Double.isNaN(xf0_6) || Double.isNaN(xf0_7))) {
                if (!(Double.isInfinite(xf) || Double.isInfinite(xf0) || Double.isInfinite(xf0_1) || Double.isInfinite(xf0_2) || Double.isInfinite(xf0_3) || Double.isInfinite(xf0_4) || Double.isInfinite(xf0_5) || Double.isInfinite(xf0_6) || Double.isInfinite(xf0_7))) {
                    paint_n.setColor(Color.rgb(7, 30, 180));
                    float cx = (float) ((xvalor - xmin) * escx + mw);
                    float cy = (float) (h - (xf - y - ymin) * escy - mh);

                    String texth = formatin(wp / 10000, xvalor);
                    String textv = formatin(hp / 10000, xf);
                    canvas.drawCircle(cx, cy, 8, paint_n);
                    if (valoresendib)
                        canvas.drawText("f(" + texth + ")=" + textv, cx + 10, cy - 10, paint_n);

                    //pinta recta teg
                    double ordenadaorigen = xf - derivada*xvalor;//ordenada
                    canvas.drawLine((float)((xvalor - wp/4 - xmin) * escx + mw), (float)(h - (derivada * (xvalor - wp/4) + ordenadaorigen - y - ymin) * escy - mh), (float)((xvalor + wp/4 - xmin) * escx + mw), (float)(h - (derivada * (xvalor + wp/4) + ordenadaorigen - y - ymin) * escy - mh), paint_n);
                    rectader = "y = "+formatin(ddx, derivada) + "·x + " +formatin(ddx, ordenadaorigen);
                    if (valoresendib)
                        canvas.drawText(rectader, (float)((xvalor + wp/6 - xmin) * escx + mw)+10, (float)(h - (derivada * (xvalor+ wp/6) + ordenadaorigen - y - ymin) * escy
                            - mh)-10, paint_n);
                } else {
                    ftderiva.setText(lidioma[idioma][25]);
                }
            } else {
                ftderiva.setText(lidioma[idioma][26]);
            }
        }
        else if (dx < 0)
            ((TextView) findViewById(R.id.ftderiva)).setText(lidioma[idioma][24]);
        else
            ((TextView) findViewById(R.id.ftderiva)).setText(lidioma[idioma][23]);
    }

    public void fvolver(View view) {
        ((LinearLayout) findViewById(R.id.fondoP)).setVisibility(View.INVISIBLE);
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

        xa=0;
        xb=0;
    }

    public void adibuja(View view) {
        if (dibujable==false){
            return;
        }

        dibujonotaylor=true;

        ((LinearLayout) findViewById(R.id.fondoP)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.ftitulo)).setText(lidioma[idioma][22]);
        ((Button)findViewById(R.id.barriba)).setText(lidioma[idioma][21]);
        ((Button)findViewById(R.id.babajo)).setText(lidioma[idioma][20]);

        ((Button)findViewById(R.id.fdx)).setText("dx:\n" + ddx);
        ((Button)findViewById(R.id.fdx)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fx)).setText("x:\n" + xvalor);
        ((Button)findViewById(R.id.fx)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fa)).setText("a:\n" + (float)xa);
        ((Button)findViewById(R.id.fa)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fb)).setText("b:\n" + (float)xb);
        ((Button)findViewById(R.id.fb)).setVisibility(View.INVISIBLE);
        ((CheckBox)findViewById(R.id.checkBox)).setText(lidioma[idioma][19]);
        ((Spinner)findViewById(R.id.botros)).setVisibility(View.INVISIBLE);
        ((Spinner)findViewById(R.id.bfout)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.ffx)).setText("f(x)="+ cadena.replace("*","•"));

        x=xvalor;
        y=0;


        if (cadena.contains("Γ")){
            Toast.makeText(getApplicationContext(), lidioma[idioma][14], Toast.LENGTH_SHORT).show();//toaster
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {dibuja();}
            }, 1000);
        }else {
            dibuja();
        }

    }

    public void ataylor(View view) {
        if (dibujable==false){
            return;
        }
        if (chivoinv.equals("Inv")){
            dibujonotaylor=false;

            ((LinearLayout) findViewById(R.id.fondoP)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.ftitulo)).setText(lidioma[idioma][17]);
            ((Button)findViewById(R.id.babajo)).setText(lidioma[idioma][16]);
            ((Button)findViewById(R.id.barriba)).setText(lidioma[idioma][15]);
            ((Button)findViewById(R.id.fa)).setText("dx:\n" + ddx);
            ((Button)findViewById(R.id.fdx)).setVisibility(View.VISIBLE);
            ((Button)findViewById(R.id.fx)).setText("x:\n" + xvalor);
            ((Button)findViewById(R.id.fx)).setVisibility(View.VISIBLE);

            ((Button)findViewById(R.id.fdx)).setText("¿?");
            ((Button)findViewById(R.id.fa)).setVisibility(View.VISIBLE);
            ((Button)findViewById(R.id.fb)).setText("Grado:\n" + grado);
            ((Button)findViewById(R.id.fb)).setVisibility(View.VISIBLE);
            ((CheckBox)findViewById(R.id.checkBox)).setText(lidioma[idioma][18]);
            ((Spinner)findViewById(R.id.botros)).setVisibility(View.INVISIBLE);
            ((Spinner)findViewById(R.id.bfout)).setVisibility(View.INVISIBLE);

            ((TextView)findViewById(R.id.ffx)).setText("f(x)="+ cadena.replace("*","•"));

            x=xvalor;
            y=0;
            regresionable = false;
            derivable = false;


            if (cadena.contains("Γ")){
                Toast.makeText(getApplicationContext(), lidioma[idioma][14], Toast.LENGTH_SHORT).show();//toaster
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {dibuja();}
                }, 1000);
            }else {
                dibuja();
            }

            List categories = new ArrayList();
            categories.add(Html.fromHtml(lidioma[idioma][12]));
            categories.add(Html.fromHtml(lidioma[idioma][11]));
            Spinner spinner = (Spinner) findViewById(R.id.fsingulares);
            ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
            dataAdapter.setDropDownViewResource(R.layout.custom_fx);
            spinner.setAdapter(dataAdapter);
            spinner.setSelection(0);
        }else{
            preguntaporlaserie();
        }

    }

    public void guardadib(View view) {
        unavez=false;
        if (!permisos){
            try {
                permisos=checkAndRequestPermissions();
            }catch (Error erro){
                permisos=false;
            }

        } else {
            guardadib2();
        }
    }

    void guardadib2() {
        if (permisos){

            dictar();

            File archivo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/Funcion" + ".png");
            Bitmap imagencuadro =cuadro;

            OutputStream fOut = null;
            try {
                fOut = new FileOutputStream(archivo);
                imagencuadro.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                Toast.makeText(getApplicationContext(), lidioma[idioma][10]+Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/Funcion" + ".png", Toast.LENGTH_SHORT).show();

                AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);//cuadro diadia
                View mView = getLayoutInflater().inflate(R.layout.activity_diadia, null);
                TextView titu = (TextView) mView.findViewById(R.id.atitu);//titulo
                titu.setText(lidioma[idioma][9]);
                Button button1 = (Button) mView.findViewById(R.id.aboton3);
                button1.setText(lidioma[idioma][7]);
                Button button2 = (Button) mView.findViewById(R.id.aboton2);
                button2.setText(lidioma[idioma][8]);
                TextView tacu = (TextView) mView.findViewById(R.id.adato);
                tacu.setVisibility(View.INVISIBLE);

                builder.setView(mView);
                final AlertDialog adb = builder.create();

                button2.setOnClickListener(new View.OnClickListener(){//boton explorador
                    @Override
                    public void onClick(View v) {
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/Funcion" + ".png");
                        verpng(file);
                        adb.dismiss();
                    }
                });

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adb.dismiss();
                    }
                });

                adb.show();
            } catch (IOException fail) {
                try { if (fOut != null) fOut.close(); } catch (IOException cierre) {}
                Toast.makeText(getApplicationContext(), lidioma[idioma][1], Toast.LENGTH_SHORT).show();
            }
        }
    }

    void verpng(File file){
        if (permisos){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(Inicio.this,"com.melsatia.luis.calculadora.calculadora.provider",file),"image/png"); //MIME TYPE
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException aflo) {//toaster
                Toast.makeText(getApplicationContext(), lidioma[idioma][6], Toast.LENGTH_LONG).show();
            }
        }
    }
    //---------------------------------------------------------------------------ejes numericos---------------------------------------------------------------
    //----------------------------------------------------------------------dibujar numeros en los ejes
    void rotulos() {
        paint_n.setStrokeWidth(1);
        double interx;
        // paso de las marcas: potencia de 10 segun el ancho visible
        interx = Math.pow(10, Math.floor(Math.log10(wp / 4)));
        double interxini = interx * ((int) ((xmin / interx) + 1));
        double interxfin = interx * ((int) (xmax / interx));
        double intery;
        intery = Math.pow(10, Math.floor(Math.log10(hp / 4)));
        double interyini = intery * ((int) ((((ymin + y) / intery) + 1)));
        double interyfin = intery * ((int) ((ymax + y) / intery));

        for (double c = interxini - interx; c <= interxfin; c = c + interx) {
            if (Math.abs(c) < interx / 2) {
                paint_n.setStrokeWidth(3);
            } else {
                paint_n.setStrokeWidth(1);
            }
            if ((c - xmin) * escx + mw > mw - 20) {
                canvas.drawLine((float) ((c - xmin) * escx + (mw)), (float) (h - mh + 15), (float) ((c - xmin) * escx + (mw)), (float) uh, paint_n);
                canvas.rotate(90, (float) ((c - xmin) * escx + (mw))-10, (float) (h - mw)+20);
                canvas.drawText(formatin(interx, c), (float) ((c - xmin) * escx + (mw)) - 10, (float) (h - mw) + 20, paint_n);
                canvas.rotate(-90, (float) ((c - xmin) * escx + (mw))-10, (float) (h - mw)+20);

            }
        }
        for (double d = interyini - intery; d <= interyfin; d = d + intery) {
            if (Math.abs(d) < intery / 2) {
                paint_n.setStrokeWidth(3);
            } else {
                paint_n.setStrokeWidth(1);
            }
            if (h - (d - ymin - y) * escy - mh<h - mh + 20) {
                canvas.drawLine((float) (mw - 20), (float) (h - (d - ymin - y) * escy - mh), (float) (w - uw), (float) (h - (d - ymin - y) * escy - mh), paint_n);
                canvas.drawText(formatin(intery, d), 40, (float) (h - (d - ymin - y) * escy - mw), paint_n);
            }

        }
    }

    String formatin(double inter, double c){
        if ((inter/100)<0.000000000001){
            return Double.toString(c);
        }else if ((inter/100)<0.00000000001){
            DecimalFormat df = new DecimalFormat("#.############");
            return df.format(c);
        }else if ((inter/100)<0.0000000001){
            DecimalFormat df = new DecimalFormat("#.###########");
            return df.format(c);
        }else if ((inter/100)<0.000000001){
            DecimalFormat df = new DecimalFormat("#.##########");
            return df.format(c);
        }else if ((inter/100)<0.00000001){
            DecimalFormat df = new DecimalFormat("#.#########");
            return df.format(c);
        }else if ((inter/100)<0.0000001){
            DecimalFormat df = new DecimalFormat("#.########");
            return df.format(c);
        }else if ((inter/100)<0.000001){
            DecimalFormat df = new DecimalFormat("#.#######");
            return df.format(c);
        }else if ((inter/100)<0.00001){
            DecimalFormat df = new DecimalFormat("#.######");
            return df.format(c);
        }else if ((inter/100)<0.0001){
            DecimalFormat df = new DecimalFormat("#.#####");
            return df.format(c);
        }else if ((inter/100)<0.001){
            DecimalFormat df = new DecimalFormat("#.####");
            return df.format(c);
        }else if ((inter/100)<0.01){
            DecimalFormat df = new DecimalFormat("#.###");
            return df.format(c);
        }else if ((inter/100)<0.1){
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(c);
        }else if ((inter/100)<1){
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(c);
        }else {
            DecimalFormat df = new DecimalFormat("#,###,###,##0");
            return df.format(c);
        }
    }

	void dibuja() {
		if (dibujonotaylor) {
			// inflection points are only looked for when the expression has no "frac" or "int"
			boolean buscarInflexion = !cadena.contains("frac") && !cadena.contains("int");

			cuadro.eraseColor(Color.TRANSPARENT);
			this.paint_n.setColor(Color.rgb(255, 221, 177));
			this.canvas.drawRect(0, 0, (float) w, (float) (this.h), this.paint_n);
			this.paint_n.setColor(Color.BLACK);
			this.paint_n.setTextSize(cuarentaynueve);
			this.paint_n.setStrokeWidth(3);

			this.xmin = (this.x - this.wp / 2);
			this.xmax = (this.x + this.wp / 2);
			double ff = f(this.x);
			if (!Double.isNaN(ff) && !Double.isInfinite(ff)) {
				this.ymin = (ff + y - this.hp / 2);
				this.ymax = (ff + y + this.hp / 2);
			} else {
				this.ymin = (y - this.hp / 2);
				this.ymax = (y + this.hp / 2);
			}
			this.dx = (this.wp / 500);

			this.escx = ((w - this.mw - this.uw) / (this.xmax - this.xmin));
			this.escy = ((this.h - this.mh - uh) / (this.ymax - this.ymin));

			this.xant = 0.0D;
			this.yant = 0.0D;
			this.yy = 0.0D;

			if (hacerintedral) {
				calculaintegral();
			}

			this.paint_n.setColor(Color.BLACK);
			this.canvas.drawLine((float) (this.mw / 2), (float) (this.h - this.mw), (float) (w - uh), (float) (this.h - this.mw),
					this.paint_n);
			this.canvas.drawLine((float) this.mw, (float) (this.mh / 2), (float) this.mw, (float) (this.h - this.mh / 2),
					this.paint_n);
			rotulos();

			if (moviendo)
				return;
			this.xvalores.clear();
			this.yvalores.clear();
			this.paint_n.setTextSize((int) (cuarentaynueve * 1.4D));
			this.paint_n.setColor(Color.DKGRAY);
			this.paint_n.setStrokeWidth(3);
			boolean primera = false;
			if (moviendo)
				return;

			for (double i = this.xmin; i < this.xmax; i += this.dx) {
				if (moviendo)
					return;

				this.yy = (f(i) - y);

				this.xvalores.add(i);
				this.yvalores.add(this.yy);
				if (primera) {
					this.canvas.drawLine((float) ((this.xant - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yant - this.ymin) * this.escy - this.mh),
							(float) ((i - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yy - this.ymin) * this.escy - this.mh), this.paint_n);
				} else {
					primera = true;
				}

				this.xant = i;

				this.yant = this.yy;
			}

			// x of the last maximum and of the last minimum found
			double een = 0, zei = 0;
			boolean trasMaximo = false;
			boolean trasMinimo = false;

			List<String> opciones = new ArrayList<String>();
			opciones.add(lidioma[idioma][13]);

			for (int i = 2; i < this.xvalores.size() - 2; i++) {

				if (Math.signum(this.yvalores.get(i - 1) + y) != Math.signum(this.yvalores.get(i) + y)) {
					this.paint_n.setColor(Color.rgb(0, 150, 0));
					double cer = cerofx(xvalores.get(i - 1));
					double imc = f(cer);
					if (imc < ymax && imc > ymin) {
						float x1 = (float) ((cer - this.xmin) * this.escx + this.mw);
						float y1 = (float) (this.h - (imc - y - this.ymin) * this.escy - this.mh);
						String cej = formatin(wp / 10000.0, cer);
						String cij = formatin(hp / 10000.0, imc);
						this.canvas.drawCircle(x1, y1, 8, this.paint_n);
						if (valoresendib)
							this.canvas.drawText("f(" + cej + ")=" + cij, x1 + 12, y1 - 12, this.paint_n);
						opciones.add("Cero.: (" + cej + "; " + cij + ")");
					} else {
						if (infinitus) {
							this.paint_n.setColor(Color.rgb(0, 100, 0));
							float x1 = (float) ((cer - this.xmin) * this.escx + this.mw);
							float y1 = (float) (this.h - this.mh);
							String cej = formatin(wp / 10000.0, cer);
							formatin(hp / 10000.0, imc);
							this.canvas.drawCircle(x1, y1, 8, this.paint_n);
							if (valoresendib)
								this.canvas.drawText("f(" + cej + ")= " + '\u221e', x1 + 10, y1 - 10, this.paint_n);
							opciones.add("\u221e : (" + cej + "; " + '\u221e' + ")");
						}
					}
				}

				if (this.yvalores.get(i - 1) > this.yvalores.get(i) && this.yvalores.get(i + 1) > this.yvalores.get(i)) {

					this.paint_n.setColor(Color.rgb(255, 0, 0));
					zei = minimalfx(this.xvalores.get(i - 1));
					double valo = f(zei);
					if ((valo < ymax) && (valo > ymin)) {
						float x1 = (float) ((zei - this.xmin) * this.escx + this.mw);
						float y1 = (float) (this.h - (valo - y - this.ymin) * this.escy - this.mh);

						String eej = formatin(wp / 10000.0, zei);

						String ije = formatin(hp / 10000.0, valo);

						this.canvas.drawCircle(x1, y1, 8, this.paint_n);
						if (valoresendib)
							this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);

						if ((valo < ymax) || (valo > this.ymin)) {
							opciones.add("mín.: (" + eej + "; " + ije + ")");
						}
					}

					if (trasMaximo && buscarInflexion) {

						this.paint_n.setColor(Color.rgb(255, 0, 255));

						double piens = pillfx(een);

						if (piens != zei) {
							valo = f(piens);

							float x1 = (float) ((piens - this.xmin) * this.escx + this.mw);
							float y1 = (float) (this.h - (valo - this.y - this.ymin) * this.escy - this.mh);

							String eej = formatin(this.wp / 10000.0D, piens);

							String ije = formatin(this.hp / 10000.0D, valo);

							this.canvas.drawCircle(x1, y1, 8, this.paint_n);
							if (valoresendib)
								this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);

							opciones.add("PI: (" + eej + "; " + ije + ")");
						}

					}

					trasMaximo = false;
					trasMinimo = true;
				}

				if ((this.yvalores.get(i - 1) < this.yvalores.get(i)) && (this.yvalores.get(i + 1) < this.yvalores.get(i))) {

					this.paint_n.setColor(Color.rgb(0, 0, 255));
					een = maximalfx(this.xvalores.get(i - 1));
					double valo = f(een);

					if ((valo < ymax) && (valo > ymin)) {
						float x1 = (float) ((een - this.xmin) * this.escx + this.mw);
						float y1 = (float) (this.h - (valo - y - this.ymin) * this.escy - this.mh);

						String eej = formatin(this.wp / 100000.0D, een);

						String ije = formatin(this.hp / 100000.0D, valo);

						this.canvas.drawCircle(x1, y1, 8, this.paint_n);
						if (valoresendib)
							this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);
						opciones.add("MÁX.: (" + eej + "; " + ije + ")");
					}

					if (trasMinimo && buscarInflexion) {
						this.paint_n.setColor(Color.rgb(255, 0, 255));

						double piens = pillfx(zei);

						if (piens != een) {
							valo = f(piens);

							float x1 = (float) ((piens - this.xmin) * this.escx + this.mw);
							float y1 = (float) (this.h - (valo - this.y - this.ymin) * this.escy - this.mh);

							String eej = formatin(this.wp / 10000.0D, piens);

							String ije = formatin(this.hp / 10000.0D, valo);

							this.canvas.drawCircle(x1, y1, 5, this.paint_n);
							if (valoresendib)
								this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);
							opciones.add("PI" + ": (" + eej + ", " + ije + ")");
							trasMinimo = false;
						}

					}

					trasMaximo = true;
				}
			}
			if (hacerderivada) {
				calculadx();
				opciones.add(rectader);
			}
			if (hacerintedral) {
				opciones.add(resultintegra);
			}

			Spinner fsingulares = (Spinner) findViewById(R.id.fsingulares);

			ArrayAdapter<String> adapterOpciones = new ArrayAdapter<String>(Inicio.this, android.R.layout.simple_spinner_item, opciones);
			adapterOpciones.setDropDownViewResource(R.layout.custom_fx);
			fsingulares.setAdapter(adapterOpciones);
			fsingulares.setSelection(0);

			pizarra.setImageBitmap(cuadro);
		} else {
			if (cadena.contains("frac") || cadena.contains("int"))
				;
			else {
			}

			cuadro.eraseColor(Color.TRANSPARENT);
			this.paint_n.setColor(Color.rgb(255, 221, 177));
			this.canvas.drawRect(0, 0, (float) w, (float) (this.h), this.paint_n);
			this.paint_n.setColor(Color.BLACK);
			this.paint_n.setTextSize(cuarentaynueve);
			this.paint_n.setStrokeWidth(3);

			this.xmin = (this.x - this.wp / 2);
			this.xmax = (this.x + this.wp / 2);
			double ff = f(this.x);
			if (!Double.isNaN(ff) && !Double.isInfinite(ff)) {
				this.ymin = (ff + y - this.hp / 2);
				this.ymax = (ff + y + this.hp / 2);
			} else {
				this.ymin = (y - this.hp / 2);
				this.ymax = (y + this.hp / 2);
			}
			this.dx = (this.wp / 500);

			this.escx = ((w - this.mw - this.uw) / (this.xmax - this.xmin));
			this.escy = ((this.h - this.mh - uh) / (this.ymax - this.ymin));

			this.xant = 0.0D;
			this.yant = 0.0D;
			this.yy = 0.0D;

			if (hacerintedral) {
				calculaintegral();
			}

			this.paint_n.setColor(Color.BLACK);
			this.canvas.drawLine((float) (this.mw / 2), (float) (this.h - this.mw), (float) (w - uh), (float) (this.h - this.mw),
					this.paint_n);
			this.canvas.drawLine((float) this.mw, (float) (this.mh / 2), (float) this.mw, (float) (this.h - this.mh / 2),
					this.paint_n);
			rotulos();

			if (moviendo)
				return;
			this.xvalores.clear();
			this.yvalores.clear();
			this.paint_n.setTextSize((int) (cuarentaynueve * 1.4D));
			this.paint_n.setColor(Color.DKGRAY);
			this.paint_n.setStrokeWidth(3);
			boolean primera = false;
			if (moviendo)
				return;

			for (double i = this.xmin; i < this.xmax; i += this.dx) {
				if (moviendo)
					return;

				this.yy = (f(i) - y);

				this.xvalores.add(i);
				this.yvalores.add(this.yy);
				if (primera) {
					this.canvas.drawLine((float) ((this.xant - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yant - this.ymin) * this.escy - this.mh),
							(float) ((i - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yy - this.ymin) * this.escy - this.mh), this.paint_n);
				} else {
					primera = true;
				}

				this.xant = i;

				this.yant = this.yy;
			}
			if (regresionable)
				dibuja2();

			if (derivable)
				dibuja2();

			pizarra.setImageBitmap(cuadro);
		}
	}

	void dibuja2() {
		if (moviendo)
			return;

		if (cadena.contains("frac") || cadena.contains("int"))
			;
		else {
		}

		this.paint_n.setColor(Color.argb(100, 255, 0, 255));

		this.paint_n.setStrokeWidth(10);

		this.xvalores.clear();
		this.yvalores.clear();
		boolean primera = false;

		for (double i = this.xmin; i < this.xmax; i += this.dx) {
			if (moviendo)
				return;

			// internal sum including coeff * x^j

			double ye = 0.0;

			// Evaluates coef as a power series in i-xvalor with coef[0] as the constant term. For
			// example, coef {1, 2, 3} at i-xvalor = 2 gives 1 + 4 + 12 = 17.
			for (int j = 0; j < coef.length; j++) {
				ye += coef[j] * Math.pow(i - xvalor, j);
			}

			double yp = ye - y;

			this.xvalores.add(i);
			this.yvalores.add(yp);
			if (primera) {
				this.canvas.drawLine((float) ((this.xant - this.xmin) * this.escx + this.mw),
						(float) (this.h - (this.yant - this.ymin) * this.escy - this.mh),
						(float) ((i - this.xmin) * this.escx + this.mw),
						(float) (this.h - (yp - this.ymin) * this.escy - this.mh), this.paint_n);
			} else
				primera = true;
			this.xant = i;
			this.yant = yp;
		}

		this.paint_n.setColor(Color.argb(100, 0, 255, 255));
		for (int i = 0; i <= grado; i++) {

			float x = (float) ((Xx[i] - this.xmin) * this.escx + this.mw);
			float y = (float) (this.h - (Yy[i] - this.ymin - this.y) * this.escy - this.mh);

			canvas.drawCircle(x, y, 15, paint_n);
		}

		pizarra.setImageBitmap(cuadro);

	}

	double cerofx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor;
		double fdx = f(xi);
		double fsdx = f(xi + xxxx);

		while ((xxxx > vueltasx * 0.000001) && (s < 1000000)) {
			s++;
			if (Math.signum(fdx) != Math.signum(fsdx)) {
				xi -= xxxx;
				xxxx = xxxx / 10;
				fdx = f(xi);
				fsdx = f(xi + xxxx);
			} else {
				xi += xxxx;
				fdx = fsdx;
				fsdx = f(xi + xxxx);
			}
		}
		if (Math.abs(fdx * fsdx) > 100000)
			infinitus = true;
		else
			infinitus = false;

		valor = xi;
		return valor;
	}

	double minimalfx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double fxixx, fsxixx;
		double fcxixx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor = cero;
		fxixx = f(xi);
		fcxixx = f(xi + xxxx);
		fsxixx = f(xi + xxxx + xxxx);

		while ((xxxx > vueltasx * 0.000001) && (s < 1000000)) {
			s++;
			if (((fxixx >= fcxixx) && (fsxixx > fcxixx))) {
				valor = xi + xxxx;
				xi -= xxxx;
				xxxx = xxxx / 10;
				fxixx = f(xi);
				fcxixx = f(xi + xxxx);
				fsxixx = f(xi + xxxx + xxxx);
			} else {
				xi += xxxx;
				double siguiente = f(xi + xxxx + xxxx);
				fxixx = fcxixx;
				fcxixx = fsxixx;
				fsxixx = siguiente;
			}
		}
		return valor;
	}

	double maximalfx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double fxixx, fsxixx;
		double fcxixx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor = cero;
		fxixx = f(xi);
		fcxixx = f(xi + xxxx);
		fsxixx = f(xi + xxxx + xxxx);

		while ((xxxx > vueltasx * 0.000001) && (s < 1000000)) {
			s++;
			if (((fxixx <= fcxixx) && (fsxixx < fcxixx))) {
				valor = xi + xxxx;
				xi -= xxxx - xxxx;
				xxxx = xxxx / 10;
				fxixx = f(xi);
				fcxixx = f(xi + xxxx);
				fsxixx = f(xi + xxxx + xxxx);
			} else {
				xi += xxxx;
				double siguiente = f(xi + xxxx + xxxx);
				fxixx = fcxixx;
				fcxixx = fsxixx;
				fsxixx = siguiente;
			}
		}
		return valor;
	}

	double pillfx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double fxixx, fsxixx, fszsxx;
		double fcxixx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor;
		fxixx = f(xi);
		fcxixx = f(xi + xxxx);
		fsxixx = f(xi + xxxx + xxxx);
		fszsxx = f(xi + 3 * xxxx);

		while ((xxxx > vueltasx * 0.0000001) && (s < 1000000)) {
			s++;
			double der = (fcxixx - fxixx) / xxxx;
			double der2 = (fsxixx - fcxixx) / xxxx;
			double der3 = (fszsxx - fsxixx) / xxxx;
			if (((der <= der2) && (der3 < der2)) || ((der >= der2) && (der3 > der2))) {
				xi -= xxxx;
				xxxx = xxxx / 10;
				fxixx = f(xi);
				fcxixx = f(xi + xxxx);
				fsxixx = f(xi + xxxx + xxxx);
				fszsxx = f(xi + 3 * xxxx);

			} else {
				xi += xxxx;
				double siguiente = f(xi + 3 * xxxx);
				fxixx = fcxixx;
				fcxixx = fsxixx;
				fsxixx = fszsxx;
				fszsxx = siguiente;

			}
		}
		valor = xi;
		return valor;
	}

	double f(double x) {
		double va = 0;
		try {
			esp.setVariable("x", x);
			va = esp.evaluate();
			chof = false;
		} catch (ArithmeticException ar) {
			chof = true;
		} catch (Exception e) {
			chof = true;
		}
		return va;
	}
    public double fi(double x,int w) {
        String ecuacion= reconoce(monomio);
        String lxb= "("+Double.toString(x)+")";
        String lwb= "("+Integer.toString(w)+")";

        ecuacion= ecuacion.replace("x", lxb);
        ecuacion= ecuacion.replace("î", lwb);

        double resulto=0;
        try {
            Expression exp = new ExpressionBuilder(ecuacion)
                    .function(ashy)//arcoseno hiperbolico
                    .function(achy)//arccoseno hiperbolico
                    .function(athy) //arctangente hiperbolico
                    .function(gamma) //gamma
                    .function(ent) //parte entera
                    .function(frac) //parte fraccionaria
                    .build();
            resulto= exp.evaluate();
            chof= false;
        }
        catch (java.lang.ArithmeticException ex) { // problema de NAN, infinito
            chof= true;
        }
        catch (Exception ex) {
            chof= true;
        }
        return resulto;
    }
    String desfunciona(String donde){
        donde= donde.replace("<sub>o</sub>" ,"º");
        donde= donde.replace("<sub>g</sub>" ,"ᵍ");

        return donde;
    }
    String refunciona(String donde) {
        donde= donde.replace("º", "<sub>o</sub>");
        donde= donde.replace("ᵍ", "<sub>g</sub>");

        return donde;
    }
    public void avalores(View v){
        CheckBox chal= (CheckBox) findViewById(R.id.checkBox);

        if(dibujonotaylor){//es la ventana db
            if (chal.isChecked()) valoresendib=true; else valoresendib= false;
            dibuja();
        } else {//ventana de regresión o derivada
            if (regresionable){
                deriva3();
                dibuja2();
                escupetextofun2();
            }
            if (derivable){
                deriva3b();
                dibuja2();
                escupetextofun2();
            }
        }
    }

    public void afact(View v){
        anade("Γ(");
    }
    public void araiz(View v){
        anade("√(");
    }
    public void aE(View v){
        anade("E");
    }
    public void aZeta(View v){
        anade("ζ(");

    }

    public void aX(View v){
        anade("x");
    }
    public void aok(View v){
        if(cambiablex){
            TextView textox= (TextView) findViewById(R.id.vexpt);
            String xtiva= textox.getText().toString();
            xvalor= cuantoes(xtiva);
            poner();
            cambiablex= false;
            poner();
        }
        if (sepuecte){
            memocte.add(cadenapanel);
            guardarctes();
            parpadeocte();
        }
        if (chivoeliminacte){
            chivoeliminacte= false;

            Spinner si= (Spinner)findViewById(R.id.sexpt);
            int i= si.getSelectedItemPosition();
            // The list is rebuilt from the three language header entries. With selection 0 it
            // is left as it was and nothing is saved.
            if (i>0) {
                memocte.clear();
                memocte.add(lidioma[idioma][5]);
                memocte.add(lidioma[idioma][4]);
                memocte.add(lidioma[idioma][3]);
            }

            if (i==1) {
                memocte.clear();
                memocte.add(lidioma[idioma][5]);
                memocte.add(lidioma[idioma][4]);
                memocte.add(lidioma[idioma][3]);
                memocte.add("π");//si borras todo, te deja como había por defecto.
                memocte.add("e");
                guardarctes();
                parpadeocte();
            }
            else if (i>1) {
                for (int u = 2; u < memocte2.size(); u++) {
                    if (i != u) memocte.add(memocte2.get(u));
                }
                guardarctes();
                parpadeocte();
            }
        }
        if (chivoeliminafx){
            chivoeliminafx= false;

            Spinner sfx= (Spinner)findViewById(R.id.sexpt);//lista
            int fx= sfx.getSelectedItemPosition();//indice
            if (fx==0) Toast.makeText(getApplicationContext(), lidioma[idioma][72], Toast.LENGTH_SHORT).show();//no se puede borrar
            else
            if (fx==1){
                memofx.clear();
                memofx.add("F→");
                memofx.add(lidioma[idioma][3]);
                memofx.add(lidioma[idioma][53]);
                memofx.add(lidioma[idioma][80]);
                guardafunciones();
                parpadeofx();
            }else{
                memofx.clear();
                memofx.add("F→");
                memofx.add(lidioma[idioma][3]);
                memofx.add(lidioma[idioma][53]);
                memofx.add(lidioma[idioma][80]);

                for (int fv=2;fv<memofx2.size();fv++){
                    if ((fx+1)!=fv) {
                        if (!memofx2.get(fv).equals(lidioma[idioma][53]))//se ha un elemento en blanco al principio
                            memofx.add(memofx2.get(fv));//copiare cuales no se eliminan
                    }else Toast.makeText(getApplicationContext(), lidioma[idioma][62]+memofx2.get(fv),Toast.LENGTH_SHORT).show();
                }
                guardafunciones();
                parpadeofx();
            }
        }
        noverpanel();
    }
    public void anor(View v){
        if(cambiablex){
            TextView textox= (TextView) findViewById(R.id.vexpt);
            String xtiva= textox.getText().toString();
            xvalor= cuantoes(xtiva);
            poner();
            cambiablex= false;
            poner();
        }
        noverpanel();
        if (chivoeliminafx){
            guardafunciones();
            parpadeofx();
        }
        chivoeliminacte= false;
        chivoeliminafx= false;
        cambiablex= false;
    }
    public void aXvalor(View v){
        aXvalor2();
    }
    public void aXvalor2(){
        coeftemporal= Double.toString(xvalor);
        cambiablex= true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.activity_dialogop, null);//la vista
        TextView tit1        = (TextView) dialogView.findViewById(R.id.ptitu1);
        tit1.setText(lidioma[idioma][36]);
        TextView tit2        = (TextView) dialogView.findViewById(R.id.ptitu2);//has de ponerlo en invisible
        tit2.setVisibility(View.INVISIBLE);
        final TextView tit3        = (TextView) dialogView.findViewById(R.id.ptitu3);
        tit3.setText(coeftemporal+"_");
        tit3.setTextSize(25);
        tit3.setPadding(0,20,0,20);
        Button pb0        = (Button) dialogView.findViewById(R.id.pb0);
        Button pb1        = (Button) dialogView.findViewById(R.id.pb1);
        Button pb2       = (Button) dialogView.findViewById(R.id.pb2);
        Button pb3        = (Button) dialogView.findViewById(R.id.pb3);
        Button pb4        = (Button) dialogView.findViewById(R.id.pb4);
        Button pb5        = (Button) dialogView.findViewById(R.id.pb5);
        Button pb6        = (Button) dialogView.findViewById(R.id.pb6);
        Button pb7        = (Button) dialogView.findViewById(R.id.pb7);
        Button pb8        = (Button) dialogView.findViewById(R.id.pb8);
        Button pb9        = (Button) dialogView.findViewById(R.id.pb9);
        final Button pbE        = (Button) dialogView.findViewById(R.id.pbE);
        final Button pbpunto        = (Button) dialogView.findViewById(R.id.pbpunto);
        final Button pbmenos        = (Button) dialogView.findViewById(R.id.pbmenos);
        Button pbnor        = (Button) dialogView.findViewById(R.id.pbnor);
        Button pb_del        = (Button) dialogView.findViewById(R.id.pb_del);
        Button pinst        = (Button) dialogView.findViewById(R.id.pinst);
        Button pcoma        = (Button) dialogView.findViewById(R.id.pcoma);
        pcoma.setVisibility(View.INVISIBLE);
        Button pbigual        = (Button) dialogView.findViewById(R.id.pbigual);
        Button pprecision;
        pprecision= (Button) dialogView.findViewById(R.id.pprecision);
        pprecision.setVisibility(View.INVISIBLE);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        pinst.setOnClickListener(new View.OnClickListener() {//instrucciones
            @Override
            public void onClick(View v) {
                publicidad4("axv");
                alertDialog.dismiss();
            }
        });
        pbnor.setOnClickListener(new View.OnClickListener() {//nor
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });

        pbigual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cambiablex){
                    TextView b_x= (TextView) findViewById(R.id.b_x);
                    TextView panelx= (TextView) findViewById(R.id.vexpt);
                    panelx.setText(coeftemporal);
                    b_x.setText(coeftemporal);
                    Button fdx= (Button) findViewById(R.id.fdx);
                    fdx.setText("x\n"+coeftemporal);
                    xvalor= cuantoes(panelx.getText().toString());
                    poner();
                    cambiablex= false;
                    poner();
                }

                noverpanel();
                if (chivoeliminafx){
                    guardafunciones();
                    parpadeofx();
                }
                chivoeliminacte= false;
                chivoeliminafx= false;
                cambiablex= false;
                alertDialog.dismiss();
            }
        });
        pbE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!coeftemporal.contains("E")) {
                    coeftemporal=coeftemporal+"E";
                    tit3.setText(coeftemporal+"_");
                }
            }
        });
        pbmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"-";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"0";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"1";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"2";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"3";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"4";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"5";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"6";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"7";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"8";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"9";
                tit3.setText(coeftemporal+"_");
            }
        });
        pbpunto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!coeftemporal.contains(".")) {
                    coeftemporal = coeftemporal + ".";
                    tit3.setText(coeftemporal + "_");
                }
            }
        });
        pb_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(coeftemporal.length()>0) {
                    coeftemporal=coeftemporal.substring(0,coeftemporal.length()-1);
                    tit3.setText(coeftemporal+"_");
                }
            }
        });
        alertDialog.show();
    }
    public void aigual(View arv){
        resultus= resultado();
        Button bmax=  (Button) findViewById(R.id.bmax);
        bmax.setBackgroundResource(R.drawable.especial);

        if (cadena.equals("")){
            hTest.add(cadena);
            anterior="";
            for (int v=0;v<hTest.size();v++)
                anterior="<hr>"+hTest.get(v) +anterior;
            cadena="";
            Test.add("");
            poner();
        }
        else if (resultadobueno){
            hTest.add(cadena+"="+Double.toString(resultus));
            anterior="";
            for (int v=0;v<hTest.size();v++)
                anterior="<hr>"+hTest.get(v) +anterior;
            cadena="";
            Test.add("");
            poner();
        }
        else Toast.makeText(getApplicationContext(), lidioma[idioma][2] , Toast.LENGTH_SHORT).show();//no puedo
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkAndRequestPermissions() {
        if (unavez) return permisos;
        unavez= true;
        int LoE= ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int EstELE= ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        final List<String> listPermissionsNeeded = new ArrayList<>();
        if (EstELE != PackageManager.PERMISSION_GRANTED)//lo primero sera leer
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (LoE != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!listPermissionsNeeded.isEmpty()) {
            String donde= listPermissionsNeeded.get(0);//el warning salta si la version es <23
            if (shouldShowRequestPermissionRationale(donde)){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.activity_diadia, null);//la vista
                String holita=   lidioma[idioma][49]+"<div style =\"text-align: justify;\"><small>";
                holita+= lidioma[idioma][92] + "<small></div>";
                TextView atitu1        = (TextView) dialogView.findViewById(R.id.atitu);
                atitu1.setText(Html.fromHtml(holita));
                Button aboton3        = (Button) dialogView.findViewById(R.id.aboton3);
                aboton3.setText(lidioma[idioma][7]);
                final Button aboton2        = (Button) dialogView.findViewById(R.id.aboton2);
                aboton2.setText(lidioma[idioma][8]);

                TextView adato        = (TextView) dialogView.findViewById(R.id.adato);
                adato.setVisibility(View.INVISIBLE);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                aboton2.setOnClickListener(new View.OnClickListener() {//ok
                    @Override
                    public void onClick(View v) {
                        // The result arrives in onRequestPermissionsResult.
                        requestPermissions(listPermissionsNeeded.toArray
                                (new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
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
            else horrorcito();
            return false;
        }
        permisos= true;
        guardadib2();
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
            permisos= true;
            guardadib2();
        } else {
            permisos= false;
        }
    }
    public void publicidad(View v){
        String url = TextoPubli;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
    public void publicidad3(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.activity_diadia, null);//la vista
        String holita=   lidioma[idioma][49]+"<div style =\"text-align: justify;\">";
        holita+= lidioma[idioma][50]+"</div>";
        TextView atitu1        = (TextView) dialogView.findViewById(R.id.atitu);
        atitu1.setText(Html.fromHtml(holita));
        Button aboton3        = (Button) dialogView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][7]);
        final Button aboton2        = (Button) dialogView.findViewById(R.id.aboton2);
        aboton2.setText(lidioma[idioma][8]);

        TextView adato        = (TextView) dialogView.findViewById(R.id.adato);
        adato.setVisibility(View.INVISIBLE);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        aboton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://blog.example/calculadora-en-android-instrucciones.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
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

    public void aidioma(View v){
        LinearLayout fondoP= (LinearLayout) findViewById(R.id.fondoP);
        if(fondoP.getVisibility()==View.VISIBLE) return;
        idioma++;
        if (idioma>3) idioma=1;
        if(idioma==1){
            Button bidioma= (Button) findViewById(R.id.bidioma);
            bidioma.setText("ESP");
            TextView texpt= (TextView) findViewById(R.id.texpt);
            texpt.setText("Elemento buscado:");
            Button bvolver= (Button) findViewById(R.id.bvolver);
            bvolver.setText("Volver");
        }
        if(idioma==2){
            Button bidioma= (Button) findViewById(R.id.bidioma);
            bidioma.setText("ENG");
            TextView texpt= (TextView) findViewById(R.id.texpt);
            texpt.setText("Element searched:");
            Button bvolver= (Button) findViewById(R.id.bvolver);
            bvolver.setText("Return");
        }
        if(idioma==3){
            Button bidioma= (Button) findViewById(R.id.bidioma);
            bidioma.setText("FRA");
            TextView texpt= (TextView) findViewById(R.id.texpt);
            texpt.setText("Elément recherché:");
            Button bvolver= (Button) findViewById(R.id.bvolver);
            bvolver.setText("Retour");
        }
        guardaini();
        leectes();
        leofunciones();
        Toast.makeText(getApplicationContext(), lidioma[idioma][48], Toast.LENGTH_SHORT).show();
    }

    void horrorcito(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.activity_diadia, null);//la vista
        TextView atitu1        = (TextView) dialogView.findViewById(R.id.atitu);
        Button aboton2        = (Button) dialogView.findViewById(R.id.aboton2);
        aboton2.setVisibility(View.INVISIBLE);
        Button aboton3        = (Button) dialogView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][28]);
        TextView adato        = (TextView) dialogView.findViewById(R.id.adato);
        adato.setVisibility(View.INVISIBLE);
        atitu1.setText(lidioma[idioma][73]);
        adato.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        aboton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    void horror(){
        Toast.makeText(getApplicationContext(), lidioma[idioma][73], Toast.LENGTH_LONG).show();
    }

    void Idiomar() {
        lidioma[1][1] = "No es posible trabajar sin permisos";
        lidioma[2][1] = "It is not possible to work without permits";
        lidioma[3][1] = "Il n'est pas possible de travailler sans permis";
        lidioma[1][2] = "Resultado erróneo.\nNo se guardará.";
        lidioma[2][2] = "Wrong result\nIt will not be saved.";
        lidioma[3][2] = "Mauvais résultat\nCe ne sera pas sauvé.";
        lidioma[1][3] = "Eliminar";
        lidioma[2][3] = "Remove";
        lidioma[3][3] = "Supprimer";
        lidioma[1][4] = "Añadir";
        lidioma[2][4] = "Add";
        lidioma[3][4] = "Ajouter";
        lidioma[1][5] = "Ctes";
        lidioma[2][5] = "Cts.";
        lidioma[3][5] = "Cts.";
        lidioma[1][6] = "No tienes disponible una app para ver PNGs";
        lidioma[2][6] = "You do not have an app available to see PNGs";
        lidioma[3][6] = "Vous n'avez pas d'application disponible pour voir les PNG";
        lidioma[1][7] = "No";
        lidioma[2][7] = "Not";
        lidioma[3][7] = "Non";
        lidioma[1][8] = "Si";
        lidioma[2][8] = "Yes";
        lidioma[3][8] = "Oui";
        lidioma[1][9] = "¿Desea ver el archivo?";
        lidioma[2][9] = "Do you want to see the file?";
        lidioma[3][9] = "Voulez-vous voir le fichier?";
        lidioma[1][10] = "Guardado como:\n";
        lidioma[2][10] = "Saved as:\n";
        lidioma[3][10] = "Enregistré sous\n";
        lidioma[1][11] = "<font color=\"red\">-- AÚN NO CALCULADO --</font>";
        lidioma[2][11] = "<font color = \"red\"> - STILL NOT CALCULATED - </ font>";
        lidioma[3][11] = "<font color = \"red\"> - NON CALCULE - </ font>";
        lidioma[1][12] = "<font color=\"red\">Desglose de P(x)=...</font>";
        lidioma[2][12] = "<font color =\"red\"> Breakdown of P (x) = ... </font>";
        lidioma[3][12] = "<font color = \"red\"> Répartition de P (x) = ... </ font>";
        lidioma[1][13] = "Puntos singulares";
        lidioma[2][13] = "Singular points";
        lidioma[3][13] = "Points singuliers";
        lidioma[1][14] = "La función Γ cuesta calcularla.\nPor favor, sé paciente.";
        lidioma[2][14] = "The function Γ is difficult to calculate.\nPlease, be pacient.";
        lidioma[3][14] = "La fonction Γ est difficile à calculer.\nS'il vous plaît, soyez patient.";
        lidioma[1][15] = "Por\nRegresión";
        lidioma[2][15] = "By\nRegresión";
        lidioma[3][15] = "Par\nRegresión";
        lidioma[1][16] = "Por\nDerivación";
        lidioma[2][16] = "By \nDerivación";
        lidioma[3][16] = "Par\nDerivación";
        lidioma[1][17] = "Descomposición de monomios,";
        lidioma[2][17] = "Decomposition of monomials,";
        lidioma[3][17] = "Décomposition de monômes,";
        lidioma[1][18] = "Mostrando factoriales";
        lidioma[2][18] = "Showing factorials";
        lidioma[3][18] = "Afficher factoriels";
        lidioma[1][19] = "Visualizar valores";
        lidioma[2][19] = "Display values";
        lidioma[3][19] = "Afficher les valeurs";
        lidioma[1][20] = "Integración\nnumérica";
        lidioma[2][20] = "Numerical\nintegration";
        lidioma[3][20] = "Intégration\nnumérique";
        lidioma[1][21] = "Derivación\nnumérica";
        lidioma[2][21] = "Numerical\nderivation";
        lidioma[3][21] = "Dérivation\nnumérique";
        lidioma[1][22] = "Representación de la función";
        lidioma[2][22] = "Representation of the function";
        lidioma[3][22] = "Représentation de la fonction";
        lidioma[1][23] = "Valor de dx demasiado pequeño";
        lidioma[2][23] = "\"Value of dx too small\"";
        lidioma[3][23] = "Valeur de dx trop petite";
        lidioma[1][24] = "Valor de dx negativo";
        lidioma[2][24] = "Negative dx value";
        lidioma[3][24] = "Valeur dx négative";
        lidioma[1][25] = "Hay infinitos";
        lidioma[2][25] = "There are infinities";
        lidioma[3][25] = "Il y a des infinis";
        lidioma[1][26] = "Sin solución real";
        lidioma[2][26] = "No real solution";
        lidioma[3][26] = "Pas de solution réelle";
        lidioma[1][27] = "Cambiar";
        lidioma[2][27] = "Change";
        lidioma[3][27] = "Changer";
        lidioma[1][28] = "Salir";
        lidioma[2][28] = "Exit";
        lidioma[3][28] = "Sortir";
        lidioma[1][29] = "Nuevo valor de b (punto final de la integral):";
        lidioma[2][29] = "New value of b (end point of the integral):";
        lidioma[3][29] = "Nouvelle valeur de b (point final de l'intégrale):";
        lidioma[1][30] = "ECUACIÓN:";
        lidioma[2][30] = "EQUATION:";
        lidioma[3][30] = "EQUATION:";
        lidioma[1][31] = "ECUACIÓN (separando factoriales):";
        lidioma[2][31] = "EQUATION (separate factorials):";
        lidioma[3][31] = "ÉQUATION (factorielles séparées):";
        lidioma[1][32] = "Grados superiores a 8 ralentizan el cálculo";
        lidioma[2][32] = "Degrees above 8 slow the calculation";
        lidioma[3][32] = "Les degrés supérieurs à 8 ralentissent le calcul";
        lidioma[1][33] = "Polinomio de Taylor por derivación";
        lidioma[2][33] = "Taylor polynomial by derivation";
        lidioma[3][33] = "Polynôme de Taylor par dérivation";
        lidioma[1][34] = "Polinomio de Taylor por regresión";
        lidioma[2][34] = "Taylor polynomial by regression";
        lidioma[3][34] = "Polynôme de Taylor par régression";
        lidioma[1][35] = "Nuevo valor de dx:";
        lidioma[2][35] = "New value of dx:";
        lidioma[3][35] = "Nouvelle valeur de dx:";
        lidioma[1][36] = "Nuevo valor de x:";
        lidioma[2][36] = "New value of x:";
        lidioma[3][36] = "Nouvelle valeur de x:";
        lidioma[1][37] = "Nuevo valor de grado:";
        lidioma[2][37] = "New degree value:";
        lidioma[3][37] = "Nouvelle valeur de degré:";
        lidioma[1][38] = "Nuevo valor de a (punto inicial de la integral):";
        lidioma[2][38] = "New value of a (starting point of the integral):";
        lidioma[3][38] = "Nouvelle valeur de a (point de départ de l'intégrale):";
        // Messages 39 and 40 form one HTML block. 39 opens the div and 40 closes it, so only
        // together, 39 first, do they make a complete div. The Spanish text writes accents as
        // entities such as &oacute;.
        lidioma[1][39] = "<div style =\"text-align: justify;\"><u><b>Por regresi&oacute;n: </b></u><br> Se buscar&aacute; el polinomio de grado definido anteriormente que pasa por varios puntos equidistantes.<br> Un grado alto crear&aacute; un polinomio m&aacute;s exacto.<br> Por contra, tardar&aacute; m&aacute;s en hacer el c&aacute;lculo.<br> Utilizar&aacute; la funci&oacute;n mon&oacute;mica definida.<br> Se marcar&aacute;n en rojo aquellos valores que se les suponga alg&uacute;n error.";
        lidioma[2][39] = "<div style = \" text-align: justify; \"> <u> <b> By regression: </ b> </ u> <br> The polynomial of previously defined degree that goes through several points equidistant. <br> A high degree will create an exact polynomial. <br> On the other hand, it will take longer to do the calculation. <br> Use the defined monic function . <br> Those values that are supposed to be some error will be marked in red. ";
        lidioma[3][39] = "<div style = \" text-align: justifier;\"> <u> <b> Par régression: </ b> </ u> <br> Polyn&ocirc;me du degr&eacute; pr&egravec&eacute;demment deacute;fini qui passe par plusieurs points &eacute;quidistants. <br> Un degr&eacute; &eacute;lev&eacute; cr&eacute;e un polyn&ocirc;me exact. <br> D'autre part, le calcul prendra plus de temps. <br> Utilisez la fonction monique d&eacute;finie. . <br> Les valeurs suppos&eacute;es erron&eacute;es seront marqu&eacute;es en rouge. ";
        lidioma[1][40] = "<br><b><u>Por derivadas: </u></b><br> M&eacute;todo tradicional de composici&oacute;n del polinomio de Taylor hallando primero las derivadas (por m&eacute;todos num&eacute;ricos).</div>";
        lidioma[2][40] = "<br> <b> <u> By derivatives: </ u> </ b> <br> Traditional method of composition of the Taylor polynomial by first finding the derivatives (by most numerical means). </ div> ";
        lidioma[3][40] = "<br> <b> <u> Par d&eacute;riveacute;s: </ u> </ b> <br> Meacute;thode traditionnelle de composition du polyn&ocirc;me de Taylor en recherchant d’abord les dériveacute;s (par la plupart des moyens numeacute;riques). </ div> ";
        lidioma[1][41] = "Sólo valores numéricos.";
        lidioma[2][41] = "Only numerical values.";
        lidioma[3][41] = "Seules des valeurs numériques.";
        lidioma[1][42] = "En modo 'EDICIÓN DE FUNCIONES' no se permite la inclusión de éstas.";
        lidioma[2][42] = "In 'EDITING FUNCTIONS' mode the inclusion of these is not allowed.";
        lidioma[3][42] = "En mode 'EDITING FUNCTIONS', leur inclusion n'est pas autorisée.";
        lidioma[1][43] = "En modo 'EDICIÓN DE CONSTANTES' no se permite la inclusión de datos.";
        lidioma[2][43] = "In the 'EDITING OF CONSTANTES' mode, the inclusion of data is not allowed.";
        lidioma[3][43] = "Dans le mode 'EDITING OF CONSTANTES', l'inclusion de données n'est pas autorisée.";
        lidioma[1][44] = "Elija cte. a eliminar";
        lidioma[2][44] = "Choose constant to delete";
        lidioma[3][44] = "Choisissez cte. à supprimer";
        lidioma[1][45] = "Elija f(x) a eliminar";
        lidioma[2][45] = "Choose f(x) to delete";
        lidioma[3][45] = "Choisissez f(x) pour supprimer";
        lidioma[1][46] = "Reestablecer";
        lidioma[2][46] = "Reset";
        lidioma[3][46] = "Rétablir";
        lidioma[1][47] = "Añade nueva constante:";
        lidioma[2][47] = "Add new constant:";
        lidioma[3][47] = "Ajouter une nouvelle constante:";
        lidioma[1][48] = "Cambiado a español";
        lidioma[2][48] = "Changed to English";
        lidioma[3][48] = "Changé en français";
        lidioma[1][49] = "¡ATENCIÓN!";
        lidioma[2][49] = "ATTENTION!";
        lidioma[3][49] = "ATTENTION!";
        lidioma[1][50] = "Las instrucciones están alojadas en una página web externa.<br>¿Desea verlas?";
        lidioma[2][50] = "The instructions are hosted on an external web page. <br> Do you want to see them?";
        lidioma[3][50] = "Les instructions sont logés dans une page Web externe. <br> Vous voulez les voir?";
        lidioma[1][51] = "Resultado guardado en el portapapeles";
        lidioma[2][51] = "Result saved to the clipboard";
        lidioma[3][51] = "Résultat enregistré dans le presse-papier";
        lidioma[1][52] = "Sólo valores numéricos.";
        lidioma[2][52] = "Only numerical values.";
        lidioma[3][52] = "Seules des valeurs numériques.";
        lidioma[1][53] = "→ Raíces de polinomios";
        lidioma[2][53] = "→ Polynomial roots";
        lidioma[3][53] = "→ Racines de polynômes";
        lidioma[1][54] = "Raíces del polinomio: P(x) = ";
        lidioma[2][54] = "Polinomial roots: P(x) = ";
        lidioma[3][54] = "Racines du polynômes: P(x) = ";
        lidioma[1][55] = "<font color=red>### Solución ###   </font>";
        lidioma[2][55] = "<font color=red>### Solution ###   </font>";
        lidioma[3][55] = "<font color=red>### La solution ###   </font>";
        lidioma[1][56] = "Sin solución";
        lidioma[2][56] = "Without solution";
        lidioma[3][56] = "Pas de solution";
        lidioma[1][57] = "RAÍCES | ";
        lidioma[2][57] = "ROOTS | ";
        lidioma[3][57] = "RACINES | ";
        lidioma[1][58] = "\"Editor cancelado\"";
        lidioma[2][58] = "Editor canceled";
        lidioma[3][58] = "Éditeur annulé";
        lidioma[1][59] = "\nAsistente al editor\nde polinomios\n";
        lidioma[2][59] = "\nAssistant to the\npolynomial editor\n";
        lidioma[3][59] = "\nAssistant de\nl'éditeur polynomial\n";
        lidioma[1][60] = "\nCoeficientes: ";
        lidioma[2][60] = "\nCoefficients: ";
        lidioma[3][60] = "\nCoefficients: ";
        lidioma[1][61] = "\n(Cambia sólo el exponente [2..10])\"";
        lidioma[2][61] = "\n(Changes only the exponent [2..10])";
        lidioma[3][61] = "\n(Change seulement l'exposant [2..10])";
        lidioma[1][62] = "Eliminada la función: ";
        lidioma[2][62] = "Eliminated the function: ";
        lidioma[3][62] = "Éliminé la fonction: ";
        lidioma[1][63] = "¿Desea guardar el polinomio en la colección de funciones?";
        lidioma[2][63] = "Do you want to save the polynomial in the function collection?";
        lidioma[3][63] = "Voulez-vous enregistrer le polynôme dans la collection de fonctions?";
        lidioma[1][64] = "Añadir función ¿?";
        lidioma[2][64] = "Add function ??";
        lidioma[3][64] = "Ajout d'une fonction ??";
        lidioma[1][65] = "EXPLICACIÓN";
        lidioma[2][65] = "EXPLANATION";
        lidioma[3][65] = "EXPLICATION";
        lidioma[1][66] = "Copiado en el portapapeles";
        lidioma[2][66] = "Copied on the clipboard";
        lidioma[3][66] = "Copié dans le presse-papier";
        lidioma[1][67] = "¿Desea copiar este texto?";
        lidioma[2][67] = "Do you want to copy this text?";
        lidioma[3][67] = "Voulez-vous copier ce texte?";
        lidioma[1][68] = "Texto guardado en el portapapeles.";
        lidioma[2][68] = "Text saved to the clipboard.";
        lidioma[3][68] = "Texte enregistré dans le presse-papier.";
        lidioma[1][69] = "Compartir con:";
        lidioma[2][69] = "Share with:";
        lidioma[3][69] = "Partager avec:";
        lidioma[1][70] = "Texto no guardado.";
        lidioma[2][70] = "Text not saved.";
        lidioma[3][70] = "Texte non enregistré.";
        lidioma[1][71] = "Precisión";
        lidioma[2][71] = "Precision";
        lidioma[3][71] = "Précision";
        lidioma[1][72] = "No se ha elegido ninguna opción";
        lidioma[2][72] = "You have not chosen any option";
        lidioma[3][72] = "Aucune option n'a été choisie";
        lidioma[1][73] = "Sin permisos de lectura/escritura se perderán algunas funcionalidades del programa.";
        lidioma[2][73] = "Without read / write permissions some program features will be lost.";
        lidioma[3][73] = "Sans autorisations de lecture / écriture, certaines fonctionnalités du programme seront perdues.";
        lidioma[1][74] = "Edición de funciones";
        lidioma[2][74] = "Function editing";
        lidioma[3][74] = "Édition de fonction";
        lidioma[1][75] = "Edición de constantes";
        lidioma[2][75] = "Constant editing";
        lidioma[3][75] = "Edition de constantes";
        lidioma[1][76] = "Eliminada la constante: ";
        lidioma[2][76] = "Removed the constant: ";
        lidioma[3][76] = "Supprimé la constante: ";
        lidioma[1][77] = "Guardar";
        lidioma[2][77] = "Save";
        lidioma[3][77] = "Enregistrer";
        lidioma[1][78] = "Un grado suerior a 20 es exagerado porque se acumulan demasiados errores de precisón";
        lidioma[2][78] = "A degree higher than 20 is exaggerated because errors accumulate";
        lidioma[3][78] = "Un degré supérieur à 20 est exagéré car les erreurs d s’accumulent";
        lidioma[1][79] = "Un grado inferior a 3 es insuficiente";
        lidioma[2][79] = "A degree lower than 3 is insufficient";
        lidioma[3][79] = "Un degré inférieur à 3 est insuffisant";
        lidioma[1][80] = "→ mcm / MCD";
        lidioma[2][80] = "→ lcm / GCD";
        lidioma[3][80] = "→ ppcm / PGCD";
        lidioma[1][81] = "Mínimo común Múltiplo";
        lidioma[2][81] = "Least common multiple";
        lidioma[3][81] = "Plus petit commun multiple";
        lidioma[1][82] = "Máximo común divisor";
        lidioma[2][82] = "Greatest common divisor";
        lidioma[3][82] = "Plus grand commun diviseur";
        lidioma[1][83] = "mcm";
        lidioma[2][83] = "lcm";
        lidioma[3][83] = "ppcm";
        lidioma[1][84] = "MCD";
        lidioma[2][84] = "GCD";
        lidioma[3][84] = "PGCD";
        lidioma[1][85] = "Escesivo";
        lidioma[2][85] = "Too big";
        lidioma[3][85] = "Trop grand";
        lidioma[1][86] = "→ Cálculo de series";
        lidioma[2][86] = "→ Series Calculation";
        lidioma[3][86] = "→ Calcul des séries";
        lidioma[1][87] = "Cálculo de series";
        lidioma[2][87] = "Series Calculation";
        lidioma[3][87] = "Calcul des séries";
        lidioma[1][88] = "Desde:";
        lidioma[2][88] = "From:";
        lidioma[3][88] = "Depuis:";
        lidioma[1][89] = "Hasta:";
        lidioma[2][89] = "To:";
        lidioma[3][89] = "Jusqu'à:";
        lidioma[1][90] = "Nuevo contador inicial:";
        lidioma[2][90] = "New initial counter:";
        lidioma[3][90] = "Nouveau compteur initial:";
        lidioma[1][91] = "Nuevo contador final:";
        lidioma[2][91] = "New final counter:";
        lidioma[3][91] = "Nouveau compteur final:";
        lidioma[1][92] = "Si desea guardar el informe y los gráficos debería habiliar los permisos de lectura y escritura en su dispositivo.<br>Éstos se guardarán en:<br>/Abakal/Calc.";
        lidioma[2][92] = "If you want to save the report and graphics you should enable read and write permissions on your device.<br>These will be saved in:<br>/Abakal/Calc.";
        lidioma[3][92] = "Si vous souhaitez enregistrer le rapport et les graphiques, vous devez activer les autorisations de lecture et d'écriture sur votre appareil.<br>Ceux-ci seront enregistrés dans:<br>/Abakal/Calc.";
    }

    // Máximo común divisor por el algoritmo de Euclides
    private static long mcd(long a, long b) {
        long temp;
        while (b > 0){
            temp = a % b;
            a = b;
            b = temp;
        }
        return a;
    }

    // minimo comun multiplo entre dos numeros
    private static long mcm(long a, long b) {
        return a * (b / mcd(a, b));
    }

    // minimo comun multiplo entre varios numeros
    private static long mcm(long[] input) {
        long result = input[0];
        for(int i = 1; i < input.length; i++) result = mcm(result, input[i]);
        return result;
    }

    // maximo comun divisor entre varios numeros
    private static long mcd(long[] input) {
        long result = input[0];
        for(int i = 1; i < input.length; i++) result = mcd(result, input[i]);
        return result;
    }


    String factorise(String entrada) {
        List<Long>factores=new ArrayList<>();
        List<Integer>cuantos=new ArrayList<>();
        if ( entrada.length() > 18) return entrada+"→ too big";
        long n = (long) cuantoes(entrada);
        factores.add( 1L );
        cuantos.add(0);
        if (n<3) return entrada+"→{"+entrada+"}";
        int posicion=0;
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
        tempo=entrada+"→{"+tempo.trim().replace(" ","·")+"}";
        return tempo;
    }
    String pintafact(String entrada){
        textomcm="";
        String temp;
        String tempo="";   // aqui meto todos los factores limos
        String[] valores=entrada.split(";");

        for(int q1=0;q1<valores.length;q1++) {
            temp=factorise(valores[q1]);
            tempo=tempo+temp+"<br>";
        }
        if (tempo.contains("→ too big")){   // se acabo la diversion
            textomcm = tempo+lidioma[idioma][85];
            return textomcm;
        }

        if (valores.length<2) {
            textomcm=tempo+lidioma[idioma][83]+" = " + entrada+ "<br>"+ lidioma[idioma][84]+" = " + entrada;
            return textomcm;
        }

        long valorfinal = (long) cuantoes(valores[0]);
        for(int q2=0;q2<valores.length;q2++) {
            valorfinal=mcm(valorfinal,(long) cuantoes(valores[q2]));
        }
        String similar = factorise(Long.toString(valorfinal));
        tempo=tempo + "<b>";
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

        textomcm=(tempo +"</b>").replace("too big",lidioma[idioma][85]);

        return textomcm;
    }

    void preguntaporelmcm(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);
        View dadialogo = getLayoutInflater().inflate(R.layout.activity_dialogop, null);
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


                teto="<h1 style=\"color:blue;\" >" + lidioma[idioma][80].replace("→ ","") + " ["+ coeftemporal +"]</h1>" +textomcm;

                hTest.add(teto);
                anterior ="";
                for (int aqui = 0; aqui < hTest.size(); aqui++) {
                    anterior = "<hr>"+hTest.get(aqui) + anterior;
                }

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
                coeftemporal = coeftemporal+";";
                coeftemporal = coeftemporal.replace(";;",";0;");
                tit3.setText("\n" + coeftemporal + "_\n");
                tit2.setText(Html.fromHtml("<br>" + pintafact(coeftemporal) + "<br>"));
            }
        });


        bborrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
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


        bvuelvesin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });

        bvuelvecn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

                resultus=resultadoserie;
                hayserie =true;

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    // Dialog for entering the first term of the series
    void anadirnini(final Button target) {
        coeftemporal = Integer.toString(zini);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.activity_dialogop, null);
        alertDialogBuilder.setView(dialogView);
        final TextView title1 = (TextView) dialogView.findViewById(R.id.ptitu1);
        title1.setText(lidioma[idioma][90]);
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
            public void onClick(View v) { if (coeftemporal.length() > 0) {
                coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                title3.setText(coeftemporal + "_");
            } } });

        alertDialog.show();

    }

    // Dialog for entering the last term of the series
    void anadirnfin(final Button target) {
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
            public void onClick(View v) { if (coeftemporal.length() > 0) {
                coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                title3.setText(coeftemporal + "_");
            } } });

        alertDialog.show();

    }

    void calcularserie(int desde,int hasta){
        double acumulado=0;
        for(long cont=desde;cont<=hasta;cont++){
            acumulado=acumulado+f(cont);
        }
        resultadoserie=acumulado;

        //============ preparar pantalla html
        vvv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        vvv.getSettings().setTextZoom(200);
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
        // Placeholders are swapped in this order. Only the typed expression shows n for x; the
        // style sheet keeps its x.
        String html = (styles+body2).replace("FUERA", cadena.replace("x", "n")).replace("ARRIBA", "n="+Integer.toString(zfin)).replace("ABAJO", "n="+Integer.toString(zini)).replace("RES",Double.toString(resultadoserie));

        vvv.reload();
        vvv.getSettings().setLoadWithOverviewMode(true);
        vvv.getSettings().setUseWideViewPort(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vvv.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
            }
        }, 10);
    }

    void experimento(){

        // Creation of the dialog
        AlertDialog alertDialog = createCustomDialog();

        // Show it!
        alertDialog.show();
    }

    public AlertDialog createCustomDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);

        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.activity_dialogop, null);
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

        tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

        tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));

        btnprecision.setText("\u0394\u03b5 <\n1+E-" + expT);

        builder.setView(dialogLayout);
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
                alertDialog.dismiss();
            }
        });

        tbigual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subexperimento(coeftemporal.replace(";", ","));
                alertDialog.dismiss();

            }
        });

        tbE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal = coeftemporal + "E";
                tit3.setText(lidioma[idioma][60] + coeftemporal + "_\n");

                tit2.setText(Html.fromHtml("<br>" + pintaecu(coeftemporal) + "<br>"));
            }
        });

        tbmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // it with the exponent, at least "3". The coefficient text is kept here and put
                // back when the dialog closes.
                final String coeficientes = coeftemporal;
                if (expT < 3) {
                    coeftemporal = "3";
                } else {
                    coeftemporal = Integer.toString(expT);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);
                LayoutInflater inflater = getLayoutInflater();

                final View dialogLayout = inflater.inflate(R.layout.activity_dialogop, null);

                TextView et1 = (TextView) dialogLayout.findViewById(R.id.ptitu1);
                et1.setText(lidioma[idioma][71] + " (\u0394\u03b5) < 1+E-" + expT + lidioma[idioma][61]);

                final TextView tit2 = (TextView) dialogLayout.findViewById(R.id.ptitu2);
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
                tbcoma.setVisibility(View.INVISIBLE);

                Button tbigual = (Button) dialogLayout.findViewById(R.id.pbigual);

                ((Button) dialogLayout.findViewById(R.id.pprecision)).setVisibility(View.INVISIBLE);
                builder.setView(dialogLayout);
                final AlertDialog dialog = builder.create();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        coeftemporal = coeficientes;
                    }
                });

                tbinst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publicidad4("raiz");
                        dialog.dismiss();
                    }
                });

                tbnor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast toast2 = Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT);
                        toast2.show();
                        // Cancels without touching expT or T.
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

                        T = Math.pow(10, (-1.0 * expT));
                        btnprecision.setText("\u0394\u03b5 <\n1+E-" + expT);
                        guardaini();
                        dialog.dismiss();
                    }
                });

                tbE.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!coeftemporal.contains("E")) {
                            coeftemporal = coeftemporal + "E";
                            tit3.setText(coeftemporal+"_");
                        }

                    }
                });

                tbmenos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        if (!coeftemporal.contains(".")) {
                            coeftemporal = coeftemporal + ".";
                            tit3.setText(coeftemporal+"_");
                        }
                    }
                });

                tbdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (coeftemporal.length() > 0) {
                            coeftemporal = coeftemporal.substring(0, coeftemporal.length() - 1);
                            tit3.setText(coeftemporal+"_");
                        }
                    }
                });

                dialog.show();
            }
        });

        return alertDialog;
    }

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
            this.nDatos=x.length;
            this.grado=grado;
            t=new double[grado+1];
            m=new double[grado+1][grado+1];
            a=new double[grado+1];

        }

        // construye el sistema de ecuaciones normales del ajuste
        private void coeficientes(){
            // sumas de las potencias de x
            double[] ecuacion=new double[2*grado+1];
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
                    m[j][i]=ecuacion[i+j];
                }
            }
        }

        private double potencia(double x,int potencia){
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
                double divisor = m[i][i];
                for (int j = 0; j <= grado; j++) {
                    m[i][j] = -m[i][j] / divisor;
                }
                t[i] = t[i] / divisor;
                m[i][i] = 0.0;
            }


            //Inicia variables
            double[] xtrial=new double[grado+1]; // variable temporal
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
                limite=limite*1.0001;
                double limitek=0.0;
                // Proceso de cálculo
                for (int i = 0; i <= grado; i++) {
                    a[i] = t[i];
                    for (int j = 0; j < i; j++) {
                        a[i] += m[i][j] * a[j];
                    }
                    for (int j = i + 1; j <= grado; j++) {
                        a[i] += m[i][j] * xtrial[j];
                    }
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

        public static SignedDecimalKeyListener getInstance() {
            if (sInstance != null)
                return sInstance;

            sInstance = new SignedDecimalKeyListener();
            return sInstance;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            // if changed, replace the source
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }

            // Negative sign only at the first position, no decimal point at the first position
            if (dstart > 0 && source.equals("-") || dstart == 0 && source.equals(".")) {
                SpannableStringBuilder builder = new SpannableStringBuilder(source, start, end);
                builder.delete(start, end);
                return builder;
            }

            // Only one decimal point before the cursor
            if (source.equals(".")){
                for (int i=dend-1;i>=0;i--){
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
