package com.melsatia.luis.calculadora.calculadora;
import android.app.Activity;

/**
 * Activity that keeps its interface texts in lidioma, looked up as lidioma[language][message] and
 * filled by Idiomar.
 */
public class Inicio extends Activity {

    /**
     * Index 0 in both dimensions is never filled by Idiomar, so the array needs at least 4 rows of
     * 93 entries, and a lookup with index 0 gives null.
     */
    String[][] lidioma;  // Textos traducibles: primer índice el idioma (1 español, 2 inglés, 3 francés), segundo el mensaje

    /**
     * Fills messages 1 to 92 for each of the three languages. It only writes into lidioma, so the
     * array and its rows must already exist when this runs, or the first assignment throws.
     * Running it again just rewrites the same texts.
     */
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
        // Messages 11, 12, 39, 40, 50, 55 and 92 contain HTML tags. They read correctly only after
        // HTML rendering; shown as a plain string, the tags appear as written.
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
        // The numbers in messages 32, 61, 78 and 79 (8, 2..10, 20 and 3) are literal text in each
        // language. Changing one means editing all three rows of that message.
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
        // Message 52 repeats the text of message 41. They are separate slots, so editing one
        // leaves the other as it is.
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
        // The folder /Abakal/Calc is written into the text of each language, so all three rows
        // must change together.
        lidioma[1][92] = "Si desea guardar el informe y los gráficos debería habiliar los permisos de lectura y escritura en su dispositivo.<br>Éstos se guardarán en:<br>/Abakal/Calc.";
        lidioma[2][92] = "If you want to save the report and graphics you should enable read and write permissions on your device.<br>These will be saved in:<br>/Abakal/Calc.";
        lidioma[3][92] = "Si vous souhaitez enregistrer le rapport et les graphiques, vous devez activer les autorisations de lecture et d'écriture sur votre appareil.<br>Ceux-ci seront enregistrés dans:<br>/Abakal/Calc.";
    }

    // Máximo común divisor por el algoritmo de Euclides
    private static long mcd(long a, long b) {
        // Inputs are expected to be non-negative. With b of 0 or less the loop never runs and a
        // comes back unchanged, so mcd(12, 0) = 12 and mcd(0, 0) = 0. Example: mcd(48, 18) passes
        // through (18, 12), (12, 6) and (6, 0), and returns 6.
        long temp;
        // Each pass keeps the common divisor of the pair unchanged while b strictly shrinks,
        // because a remainder is always smaller than b. So for positive inputs the loop ends, and
        // no value ever grows past the inputs.
        while (b > 0){
            // The remainder must be taken before a is reassigned. If a were set to b first, a % b
            // would always be 0, and the loop would stop at once and return b.
            temp = a % b;
            a = b;
            b = temp;
        }
        // Once b reaches 0, a holds the last non-zero remainder, which is the result.
        return a;
    }
}
